/*
 * Stand-in for the container that loads the plug-in and offers its console (the container is not
 * rebuilt here). Usage: Console <CommandProvider class>. Each line read from standard input is
 * "<command> [args...]": "help" prints getHelp(), "exit" or the end of input stops, any other
 * command calls the public method _<command> with the arguments as Strings; an overload with as
 * many parameters is taken, else the shortest longer one with the missing trailing arguments null.
 * The result is printed.
 */
package com.taobao.pandora.console;

import com.taobao.pandora.api.CommandProvider;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class Console {

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: Console <CommandProvider class name>");
            System.exit(2);
        }
        CommandProvider provider = (CommandProvider) Class.forName(args[0]).getConstructor().newInstance();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        PrintStream out = System.out;
        out.print("> ");
        out.flush();
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if ("exit".equals(line)) {
                break;
            }
            if (!line.isEmpty()) {
                out.println(run(provider, line));
            }
            out.print("> ");
            out.flush();
        }
        out.println();
    }

    static String run(CommandProvider provider, String line) {
        String[] words = line.split("\\s+");
        String command = words[0];
        String[] commandArgs = Arrays.copyOfRange(words, 1, words.length);
        if ("help".equals(command)) {
            return commandArgs.length == 0 ? provider.getHelp() : provider.getHelp(commandArgs[0]);
        }
        Method method = findMethod(provider.getClass(), "_" + command, commandArgs.length);
        if (method == null) {
            return "unknown command: " + command + " (with " + commandArgs.length + " arguments), try help";
        }
        Object[] callArgs = Arrays.copyOf(commandArgs, method.getParameterTypes().length, Object[].class);
        try {
            return String.valueOf(method.invoke(provider, callArgs));
        } catch (InvocationTargetException e) {
            return "command failed: " + e.getCause();
        } catch (IllegalAccessException e) {
            return "command failed: " + e;
        }
    }

    private static Method findMethod(Class<?> type, String name, int argCount) {
        Method best = null;
        for (Method method : type.getMethods()) {
            int count = method.getParameterTypes().length;
            if (!method.getName().equals(name) || count < argCount || !allStrings(method)) {
                continue;
            }
            if (best == null || count < best.getParameterTypes().length) {
                best = method;
            }
        }
        return best;
    }

    private static boolean allStrings(Method method) {
        for (Class<?> parameter : method.getParameterTypes()) {
            if (parameter != String.class) {
                return false;
            }
        }
        return true;
    }
}
