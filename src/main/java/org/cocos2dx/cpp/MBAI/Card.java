package org.cocos2dx.cpp.MBAI;

import java.util.Collections;
import java.util.List;

/**
 * A card is an int 0..51: index = rank * 4 + suit. Rank 0..12 stands for 2, 3, ..., 10, J, Q, K,
 * A and suit is 0..3, so a higher index is a stronger card.
 */
public class Card {

    public static int getRank(int index) {
        return index / 4;
    }

    public static int getSuit(int index) {
        return index % 4;
    }

    public static int getIndex(int rank, int suit) {
        return rank * 4 + suit;
    }

    /**
     * Sorts the given list in place, so a subList view reorders its backing list.
     */
    public static void sortDesc(List<Integer> cards) {
        Collections.sort(cards, Collections.reverseOrder());
    }

    public static void sortAsc(List<Integer> cards) {
        Collections.sort(cards);
    }
}
