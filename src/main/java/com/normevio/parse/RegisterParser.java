/*
 * Declares an empty public class in the parse package, with no members and no implemented
 * interfaces.
 */
package com.normevio.parse;

public class RegisterParser{

}
