package org.cocos2dx.cpp.MBAI;

import static org.cocos2dx.cpp.MBAI.BotAIHPTest.assertSameCards;
import static org.cocos2dx.cpp.MBAI.BotAIHPTest.cards;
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
}
