/*
 * Reads 13 card numbers from the command line and gives each of two bots its own copy to arrange.
 * For each bot it prints the bottom, middle and top rows it returns, and whether
 * BotAIHP.checkValid accepts that result.
 */
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.cpp.MBAI.BotAI;
import org.cocos2dx.cpp.MBAI.BotAIBH;
import org.cocos2dx.cpp.MBAI.BotAIHP;

/**
 * Arranges 13 cards (index = rank * 4 + suit, rank 0 = 2 ... 12 = A) with both bots. After
 * mvn -B test:
 * java -cp target/classes examples/ArrangeHand.java 48 49 50 44 45 40 41 36 37 28 20 12 4
 */
public class ArrangeHand {

    public static void main(String[] args) {
        // Any other count prints the usage line and runs no bot. A non-numeric argument makes
        // parseInt throw NumberFormatException.
        if (args.length != 13) {
            System.out.println("usage: java -cp target/classes examples/ArrangeHand.java <13 card numbers 0-51>");
            return;
        }

        BotAI[] bots = {new BotAIHP(), new BotAIBH()};
        for (BotAI bot : bots) {
            // A fresh list for each bot, so a bot that reorders its input in place cannot change
            // the cards the next bot gets.
            List<Integer> cards = new ArrayList<>();
            for (String arg : args) {
                cards.add(Integer.parseInt(arg));
            }

            List<Integer> result = bot.run(cards);
            // The subList calls need a result of at least 13 cards, or they throw
            // IndexOutOfBoundsException.
            System.out.println(bot.getClass().getSimpleName() + ": bottom " + result.subList(0, 5)
                    + ", middle " + result.subList(5, 10) + ", top " + result.subList(10, 13)
                    + ", valid " + BotAIHP.checkValid(result));
        }
    }
}
