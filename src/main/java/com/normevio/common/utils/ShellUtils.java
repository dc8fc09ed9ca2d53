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
            // The error stream is read on its own thread while the output is read here, so a command
            // that fills one pipe is never left blocked while the other is being read.
            final java.io.InputStream errorStream = process.getErrorStream();
            java.util.concurrent.FutureTask<String> errorReader = new java.util.concurrent.FutureTask<String>(
                    () -> read(errorStream));
            new Thread(errorReader).start();
            commandResult.successMsg = read(process.getInputStream());
            commandResult.errorMsg = errorReader.get();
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
