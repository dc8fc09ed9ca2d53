/*
 * A checked exception that carries only a message.
 */
package com.normevio.exception;

public class MyException extends Exception {
	
	public MyException(String msg){
		super(msg);
	}
}
