package com.normevio;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
