/*
 * Tests BotAIHP. run must keep the same 13 cards and give a valid arrangement, and must sort an
 * auto-win hand high to low and return that same list. checkValid must reject misordered rows and
 * short lists, and sortCardFollowCombine must put groups first without touching its input.
 * checkDuplicateCombine must drop candidates whose rows hold the same cards, and getCombineName
 * must cover the 0-9 scale. cards and assertSameCards are shared with other test classes.
 */
package org.cocos2dx.cpp.MBAI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class BotAIHPTest {

    /**
     * Wraps Arrays.asList in an ArrayList, which can be resized, so the code under test can sort
     * or change it in place.
     */
    static List<Integer> cards(Integer... cards) {
        return new ArrayList<>(Arrays.asList(cards));
    }

    /**
     * Sorting copies compares the two lists as multisets. Order is ignored, but a missing, extra
     * or repeated card still fails, and neither argument is changed.
     */
    static void assertSameCards(List<Integer> expected, List<Integer> actual) {
        List<Integer> sortedExpected = new ArrayList<>(expected);
        List<Integer> sortedActual = new ArrayList<>(actual);
        Collections.sort(sortedExpected);
        Collections.sort(sortedActual);
        assertEquals(sortedExpected, sortedActual);
    }

    @Test
    public void runArrangesThreeAcesTwoPairsAndFlush() {
        List<Integer> hand = cards(48, 49, 50, 44, 45, 40, 41, 36, 37, 28, 20, 12, 4);
        List<Integer> result = new BotAIHP().run(cards(48, 49, 50, 44, 45, 40, 41, 36, 37, 28, 20, 12, 4));

        assertSameCards(hand, result);
        assertTrue(BotAIHP.checkValid(result));
    }

    @Test
    public void runSearchesFromThreeOfAKindWhenFourTriplesAreDealt() {
        List<Integer> hand = cards(48, 49, 50, 44, 45, 46, 40, 41, 42, 36, 37, 38, 0);
        List<Integer> result = new BotAIHP().run(cards(0, 36, 37, 38, 40, 41, 42, 44, 45, 46, 48, 49, 50));

        assertSameCards(hand, result);
        assertTrue(BotAIHP.checkValid(result));
        // Four triples (aces, kings, queens, jacks) and one 2: the 3-card top row must end up as
        // three of a kind, GetTypeBranch type 3.
        assertEquals(3, GameRules.GetTypeBranch(result.subList(10, 13), false));
    }

    @Test
    public void runReturnsAutoWinHandsSortedHighToLow() {
        List<Integer> sixPairs = cards(0, 1, 8, 9, 16, 17, 24, 25, 32, 33, 40, 41, 51);
        List<Integer> result = new BotAIHP().run(sixPairs);
        // assertSame proves the auto-win path sorts and returns the very list passed in, not a
        // copy.
        assertSame(sixPairs, result);
        assertEquals(cards(51, 41, 40, 33, 32, 25, 24, 17, 16, 9, 8, 1, 0), result);

        // The cards map to ranks 0, 1, ..., 12 (for example 37 / 4 = 9), one of each rank, making
        // a dragon straight.
        List<Integer> dragon = cards(0, 5, 10, 15, 16, 21, 26, 31, 32, 37, 42, 47, 48);
        assertEquals(cards(48, 47, 42, 37, 32, 31, 26, 21, 16, 15, 10, 5, 0), new BotAIHP().run(dragon));
    }

    @Test
    public void checkValidAcceptsOrderedHandsAndRejectsOthers() {
        // bottom three aces, middle pair of kings, top queen high
        assertTrue(BotAIHP.checkValid(cards(48, 49, 50, 0, 5, 44, 45, 9, 13, 17, 40, 21, 25)));
        // middle three aces over a bottom pair of kings
        assertFalse(BotAIHP.checkValid(cards(44, 45, 9, 13, 17, 48, 49, 50, 0, 5, 40, 21, 25)));
        // two pairs of one type: the top's lead card is above the middle's
        assertFalse(BotAIHP.checkValid(cards(48, 49, 50, 0, 5, 40, 41, 9, 13, 17, 44, 45, 25)));
        // Only 12 cards, so the list is rejected on length alone.
        assertFalse(BotAIHP.checkValid(cards(48, 49, 50, 0, 5, 44, 45, 9, 13, 17, 40, 21)));
    }

    @Test
    public void sortCardFollowCombinePutsThePairFirst() {
        List<Integer> hand = cards(48, 20, 12, 21, 4);

        // 20 and 21 are both rank 5, so the pair leads, higher suit first, then 48, 12, 4 in
        // descending order.
        assertEquals(cards(21, 20, 48, 12, 4), BotAIHP.sortCardFollowCombine(hand));
        // The input list is unchanged, so the method orders a copy.
        assertEquals(cards(48, 20, 12, 21, 4), hand);
        // A straight has no groups and comes back plain descending.
        assertEquals(cards(48, 44, 40, 36, 32), BotAIHP.sortCardFollowCombine(cards(32, 36, 40, 44, 48)));
    }

    @Test
    public void checkDuplicateCombineDropsRepeatedCandidates() {
        BotInfoCompare first = new BotInfoCompare(0, 0, 0, 0, 0, 0, 0, cards(48, 49, 50, 0, 5, 44, 45, 9, 13, 17, 40, 21, 25));
        // Same cards as first within each row (bottom, middle, top), only in other orders.
        BotInfoCompare same = new BotInfoCompare(0, 0, 0, 0, 0, 0, 0, cards(0, 5, 48, 49, 50, 9, 13, 17, 44, 45, 25, 21, 40));
        // Swaps 0, 5 and 44, 45 between the bottom and middle rows, so it counts as a different
        // candidate.
        BotInfoCompare other = new BotInfoCompare(0, 0, 0, 0, 0, 0, 0, cards(48, 49, 50, 44, 45, 0, 5, 9, 13, 17, 40, 21, 25));
        List<BotInfoCompare> list = new ArrayList<>(Arrays.asList(first, same, other, same));

        BotAIHP.checkDuplicateCombine(list);

        // Later repeats are removed and the first occurrence keeps its place.
        assertEquals(Arrays.asList(first, other), list);
        assertTrue(BotAIHP.checkDuplicateCombine(list, cards(5, 0, 50, 49, 48, 17, 13, 9, 45, 44, 21, 25, 40)));
        // 5 and 9 swap rows, so no row matches and the result is false.
        assertFalse(BotAIHP.checkDuplicateCombine(list, cards(48, 49, 50, 0, 9, 44, 45, 5, 13, 17, 40, 21, 25)));
    }

    @Test
    public void getCombineNameNamesTheBotScale() {
        assertEquals("HIGH CARD", BotAIHP.getCombineName(0));
        assertEquals("FULL HOUSE", BotAIHP.getCombineName(6));
        assertEquals("ROYAL STRAIGHT FLUSH", BotAIHP.getCombineName(9));
        // Values outside 0-9 give "NONE" for -1 but an empty string for 10.
        assertEquals("NONE", BotAIHP.getCombineName(-1));
        assertEquals("", BotAIHP.getCombineName(10));
    }
}
