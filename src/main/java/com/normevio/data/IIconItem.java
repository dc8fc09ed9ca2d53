/*
 * Serializable items that expose a URL for their icon image.
 */
package com.normevio.data;

import java.io.Serializable;

public interface IIconItem extends Serializable {

    String getIconUrl();

}
