/*
 * Checks GameRules.GetTypeBranch on 5-card and 3-card hands, including ace-high and ace-low
 * straights and that the hand's order is left as given. Also checks the two auto-win counts. type
 * builds a list from card numbers, so each assertion reads as an expected type and its cards.
 */
package org.cocos2dx.cpp.MBAI;

import static org.cocos2dx.cpp.MBAI.BotAIHPTest.cards;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class GameRulesTest {

    private static int type(Integer... hand) {
        return GameRules.GetTypeBranch(cards(hand), false);
    }

    @Test
    public void getTypeBranchRanksFiveCardHands() {
        assertEquals(0, type(48, 41, 30, 17, 4));
        assertEquals(1, type(48, 49, 30, 17, 4));
        assertEquals(2, type(48, 49, 30, 31, 4));
        assertEquals(3, type(48, 49, 50, 17, 4));
        // Ranks 8, 7, 6, 5, 4 (10 down to 6) in mixed suits (33 % 4 = 1, 26 % 4 = 2) make a plain
        // straight.
        assertEquals(4, type(33, 29, 26, 20, 16));
        assertEquals(5, type(48, 40, 28, 16, 4));
        assertEquals(6, type(48, 49, 50, 4, 5));
        assertEquals(9, type(48, 49, 50, 51, 4));
        assertEquals(11, type(44, 40, 36, 32, 28));
        // Suit 1, ranks 12 down to 8: 10 J Q K A of one suit gives 13, while 538's K-high run of
        // suit 0 gives 11.
        assertEquals(13, type(49, 45, 41, 37, 33));
    }

    @Test
    public void getTypeBranchTakesTheAceLowAndHighInStraights() {
        // Ranks 12, 0, 1, 2, 3 form A 2 3 4 5 through the ace wrapping below the 2. Mixed suits
        // give 4.
        assertEquals(4, type(48, 1, 6, 11, 12));
        // The same wheel in suit 0 gives 11, not 13, since rank 8 is absent.
        assertEquals(11, type(48, 0, 4, 8, 12));
        assertEquals(4, type(48, 45, 41, 37, 33));
        // Ranks 12, 10, 9, 1, 0 leave a gap in every five-rank window, so this is high card.
        assertEquals(0, type(48, 41, 37, 5, 1));
    }

    @Test
    public void getTypeBranchRanksThreeCardHandsAndLeavesTheHand() {
        List<Integer> top = cards(4, 40, 48);
        assertEquals(0, GameRules.GetTypeBranch(top, false));
        assertEquals(cards(4, 40, 48), top);
        // Three consecutive ranks of one suit still score 0: straights and flushes count only for
        // 5 cards.
        assertEquals(0, type(0, 4, 8));
        assertEquals(1, type(4, 48, 49));
        assertEquals(3, type(48, 49, 50));
    }

    @Test
    public void autoWinRulesCountRanksAndPairs() {
        assertTrue(GameRules.IsAutoWin_DragonStraight(cards(0, 5, 10, 15, 16), cards(21, 26, 31, 32, 37), cards(42, 47, 48)));
        // 3 repeats rank 0 in place of the ace (48), so rank 12 is missing.
        assertFalse(GameRules.IsAutoWin_DragonStraight(cards(0, 5, 10, 15, 16), cards(21, 26, 31, 32, 37), cards(42, 47, 3)));
        // four of a rank makes two of the six pairs
        assertTrue(GameRules.IsAutoWin_SixPair(cards(0, 1, 2, 3, 8), cards(9, 16, 17, 24, 25), cards(32, 33, 51)));
        // 0, 1, 2 give one pair (3 / 2 = 1), and 8/9, 16/17, 24/25, 32/33 give four more, five in
        // all.
        assertFalse(GameRules.IsAutoWin_SixPair(cards(0, 1, 2, 8, 9), cards(16, 17, 24, 25, 32), cards(40, 44, 51)));
    }
}
