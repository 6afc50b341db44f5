// Stand-in for Forge's ClientCommandHandler (host): the client's commands, run from typed lines.
package net.minecraftforge.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.BlockPos;

public class ClientCommandHandler {

    public static final ClientCommandHandler instance = new ClientCommandHandler();

    private final Map<String, ICommand> commands = new HashMap<String, ICommand>();

    /** registerCommand */
    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        return command;
    }

    /** executeCommand: runs a typed "/name args" line; 0 when no command of that name may run. */
    public int func_71556_a(ICommandSender sender, String message) {
        String[] words = words(message.trim());
        ICommand command = commands.get(words[0]);
        if (command == null || !command.func_71519_b(sender)) {
            return 0;
        }
        command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
        return 1;
    }

    /** getTabCompletionOptions: the completions of the last word of a typed "/name args" line. */
    public List<String> func_180524_a(ICommandSender sender, String input, BlockPos pos) {
        String[] words = words(input);
        ICommand command = commands.get(words[0]);
        if (command == null) {
            return new ArrayList<String>();
        }
        return command.func_180525_a(sender, Arrays.copyOfRange(words, 1, words.length), pos);
    }

    private static String[] words(String line) {
        return (line.startsWith("/") ? line.substring(1) : line).split(" ", -1);
    }
}
