package org.cocos2dx.cpp.MBAI;

import java.util.HashMap;

/**
 * Points of each arrangement pattern for BotAIHP, keyed "bottom-middle-top" on the bot's 0-9
 * type scale. A pattern's point is the sum of its three hands' strengths, roughly how likely
 * each hand is to win its row.
 */
public class MBBotStrategy {
    private static final float[] STRENGTH_BOTTOM = {0.05f, 0.15f, 0.30f, 0.45f, 0.60f, 0.72f, 0.85f, 0.96f, 0.99f, 1.00f};
    private static final float[] STRENGTH_MIDDLE = {0.10f, 0.30f, 0.55f, 0.72f, 0.82f, 0.89f, 0.95f, 0.98f, 0.99f, 1.00f};
    // The top holds 3 cards, so only high card, pair and three of a kind; two pair never comes.
    private static final float[] STRENGTH_TOP = {0.25f, 0.65f, 0.80f, 0.97f};

    public static final HashMap<String, Float> combinePoint = new HashMap<>();

    static {
        for (int bottom = 0; bottom < STRENGTH_BOTTOM.length; bottom++) {
            for (int middle = 0; middle <= bottom; middle++) {
                for (int top = 0; top <= Math.min(middle, 3); top++) {
                    if (top != 2) {
                        combinePoint.put(bottom + "-" + middle + "-" + top, STRENGTH_BOTTOM[bottom] + STRENGTH_MIDDLE[middle] + STRENGTH_TOP[top]);
                    }
                }
            }
        }
    }
}
