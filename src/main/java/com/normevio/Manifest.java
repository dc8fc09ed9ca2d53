package com.normevio;

/**
 * AndroidManifest相关
 *
 */
public final class Manifest {
	public static final class permission {

		/**
		 * Full permission name, prefixed with the app package com.normevio.
		 */
		public static final String MIPUSH_RECEIVE = "com.normevio.permission.MIPUSH_RECEIVE";
	}
}
