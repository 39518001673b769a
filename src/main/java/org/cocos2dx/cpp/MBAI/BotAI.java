package org.cocos2dx.cpp.MBAI;

import java.util.List;

/**
 * Base of the bots. run arranges 13 cards: bottom hand at 0-4, middle at 5-9 and top at 10-12.
 */
public abstract class BotAI {

    public abstract List<Integer> run(List<Integer> cards);

    public static void debugCards(String title, List<Integer> cards) {
        GameDefines.DBG(title + ": " + cards);
    }
}
