/*
 * Single-method interface returning an int, implemented by NoLastLinespaceTextView.
 */
package com.normevio.common.view.textview;

public interface IGetLineSpaceExtra
{
    int getSpaceExtra();
}
