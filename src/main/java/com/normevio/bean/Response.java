package com.normevio.bean;

import java.io.Serializable;

/**
 * Base of the headline, recommend and sync replies.
 */
public class Response implements Serializable {
}
