package com.normevio.common.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Runs one shell command and returns its exit code and output.
 */
public class ShellUtils {

    public static class CommandResult {
        public int result = -1;
        public String successMsg;
        public String errorMsg;
    }

    public static CommandResult execCmd(String command, boolean isRoot) {
        CommandResult commandResult = new CommandResult();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{isRoot ? "su" : "sh", "-c", command});
            commandResult.successMsg = read(process.getInputStream());
            commandResult.errorMsg = read(process.getErrorStream());
            commandResult.result = process.waitFor();
        } catch (Exception e) {
            Logger.w("execCmd", e);
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return commandResult;
    }

    private static String read(java.io.InputStream in) throws java.io.IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        String line;
        while ((line = reader.readLine()) != null) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(line);
        }
        return sb.length() == 0 ? null : sb.toString();
    }
}
