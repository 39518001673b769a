package org.cocos2dx.cpp.MBAI;

import java.util.List;

/**
 * Hand rules. Types: 0 high card, 1 pair, 2 two pair, 3 three of a kind, 4 straight, 5 flush,
 * 6 full house, 9 four of a kind, 11 straight flush, 13 royal straight flush. The boolean
 * arguments have no effect.
 */
public class GameRules {

    /**
     * Type of a 5-card (bottom, middle) or 3-card (top) hand. The hand is left as it is.
     */
    public static int GetTypeBranch(List<Integer> hand, boolean flag) {
        int[] countRank = countRanks(hand);
        int pairs = 0;
        int three = 0;
        for (int count : countRank) {
            if (count == 4) {
                return 9;
            }
            if (count == 3) {
                three++;
            } else if (count == 2) {
                pairs++;
            }
        }

        if (three > 0 && pairs > 0) {
            return 6;
        }

        if (hand.size() == 5) {
            boolean flush = IsFlush(hand, false);
            boolean straight = three == 0 && pairs == 0 && isStraight(countRank);
            if (straight && flush) {
                // 10 and A in one straight only meet in 10 J Q K A
                return countRank[8] > 0 && countRank[12] > 0 ? 13 : 11;
            }
            if (flush) {
                return 5;
            }
            if (straight) {
                return 4;
            }
        }

        if (three > 0) {
            return 3;
        }

        return pairs >= 2 ? 2 : pairs;
    }

    public static boolean IsFlush(List<Integer> cards, boolean flag) {
        for (Integer card : cards) {
            if (Card.getSuit(card) != Card.getSuit(cards.get(0))) {
                return false;
            }
        }

        return true;
    }

    /**
     * The 13 cards hold all 13 ranks.
     */
    public static boolean IsAutoWin_DragonStraight(List<Integer> bottom, List<Integer> middle, List<Integer> top) {
        for (int count : countRanks(bottom, middle, top)) {
            if (count == 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * The 13 cards hold six pairs; four cards of a rank make two.
     */
    public static boolean IsAutoWin_SixPair(List<Integer> bottom, List<Integer> middle, List<Integer> top) {
        int pairs = 0;
        for (int count : countRanks(bottom, middle, top)) {
            pairs += count / 2;
        }

        return pairs == 6;
    }

    @SafeVarargs
    private static int[] countRanks(List<Integer>... hands) {
        int[] countRank = new int[13];
        for (List<Integer> hand : hands) {
            for (Integer card : hand) {
                countRank[Card.getRank(card)]++;
            }
        }

        return countRank;
    }

    /**
     * Five ranks in a row, the highest rank also standing below the lowest (A 2 3 4 5).
     */
    private static boolean isStraight(int[] countRank) {
        for (int rank = 12; rank >= 3; rank--) {
            int found = 0;
            for (int i = 0; i < 5; i++) {
                int value = rank - i;
                if (countRank[value >= 0 ? value : 12] > 0) {
                    found++;
                }
            }

            if (found == 5) {
                return true;
            }
        }

        return false;
    }
}
