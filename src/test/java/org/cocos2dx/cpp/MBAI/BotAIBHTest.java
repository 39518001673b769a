package org.cocos2dx.cpp.MBAI;

import static org.cocos2dx.cpp.MBAI.BotAIHPTest.assertSameCards;
import static org.cocos2dx.cpp.MBAI.BotAIHPTest.cards;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class BotAIBHTest {

    @Test
    public void runArrangesThreeAcesTwoPairsAndFlush() {
        List<Integer> hand = cards(48, 49, 50, 44, 45, 40, 41, 36, 37, 28, 20, 12, 4);
        List<Integer> result = new BotAIBH().run(cards(4, 12, 20, 28, 36, 37, 40, 41, 44, 45, 48, 49, 50));

        assertSameCards(hand, result);
        assertTrue(BotAIHP.checkValid(result));
    }

    @Test
    public void runMovesTheMiddlesSecondPairToTheTopKeepingEveryCard() {
        // full house, two pair, jack high: the queens go to the top
        List<Integer> result = new BotAIBH().run(cards(10, 36, 50, 49, 48, 17, 14, 28, 42, 44, 18, 46, 43));

        assertEquals(cards(50, 49, 48, 18, 17, 46, 44, 36, 28, 14, 43, 42, 10), result);
    }

    @Test
    public void runKeepsEachCandidatesFillerCardsApart() {
        // four aces, then the flush that leaves a pair of eights for the top
        List<Integer> result = new BotAIBH().run(cards(27, 28, 25, 9, 33, 51, 21, 49, 48, 17, 50, 45, 38));

        assertEquals(cards(51, 50, 49, 48, 28, 45, 33, 21, 17, 9, 27, 25, 38), result);
    }
}
