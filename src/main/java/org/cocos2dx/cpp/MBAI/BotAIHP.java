/*
 * Chooses how a bot splits 13 card indexes into a five-card bottom, a five-card middle and a
 * three-card top hand, and returns them as one list in that order. run sorts the cards high to low
 * and returns them at once on an auto-win. Otherwise it walks bottom combine types from 9 down,
 * middle types no higher than the bottom's, and top types capped at three of a kind, using the
 * getAll* generators built on per-card flag lists and per-rank and per-suit count lists. Each
 * split is padded with leftover cards by fillHighCard, kept only if checkValid accepts its order
 * and checkDuplicateCombine finds no equal split, then reordered so each hand starts with its
 * combine. calculateInfoCompare scores every split through MBBotStrategy.combinePoint keys plus
 * small tie-break points, and getBestInfoCompare picks one at random from the strongest split of
 * each type pattern at the top score.
 */
package org.cocos2dx.cpp.MBAI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Holds no instance state: every helper is static except getBestInfoCompare and run. All card
 * lists hold integer card indexes, which are decoded only through Card.getRank, Card.getSuit and
 * Card.getIndex.
 */
public class BotAIHP extends BotAI {
    /**
     * Flag values stored per card index in the 52-entry lists from initListCardFlag. A card
     * present in the hand is marked FLAG_CARD_SELECTED, and every other index stays
     * FLAG_CARD_UNSELECTED.
     */
    private final static int FLAG_CARD_UNSELECTED = 0;
    private final static int FLAG_CARD_SELECTED = 1;
    /**
     * Sizes of the per-suit and per-rank count lists. The generators walk ranks from MAX_RANK - 1
     * down to 0 and suits from MAX_SUIT - 1 down, so their combines come out highest rank first
     * and, within a rank, highest suit first.
     */
    private static final int MAX_SUIT = 4;
    private static final int MAX_RANK = 13;
    /**
     * Per-zone score tables, each keyed by zone 0, 1 and 2 and holding exactly those three keys;
     * SCORE_COMBINE below picks one of them by bot combine type.
     */
    private static final HashMap<Integer, Integer> SCORE_NORMAL = new HashMap<>();
    private static final HashMap<Integer, Integer> SCORE_THREE_OF_A_KIND = new HashMap<>();
    private static final HashMap<Integer, Integer> SCORE_STRAIGHT_OR_FLUSH = new HashMap<>();
    private static final HashMap<Integer, Integer> SCORE_FULL_HOUSE = new HashMap<>();
    private static final HashMap<Integer, Integer> SCORE_FOUR_OF_A_KIND = new HashMap<>();
    private static final HashMap<Integer, Integer> SCORE_STRAIGHT_FLUSH = new HashMap<>();
    private static final HashMap<Integer, Integer> SCORE_ROYAL_STRAIGHT_FLUSH = new HashMap<>();
    /**
     * Maps bot combine types 0 to 9 to a zone table. Types 0, 1 and 2 share SCORE_NORMAL, and
     * types 4 and 5 share SCORE_STRAIGHT_OR_FLUSH, so editing one shared map changes every type
     * that points to it.
     */
    private static final HashMap<Integer, HashMap<Integer, Integer>> SCORE_COMBINE = new HashMap<>();

    /**
     * Flat scores for codes 10 to 13, which lie outside the 0 to 9 bot combine range and have no
     * per-zone split; getCombineScore reads this map only when SCORE_COMBINE has no entry.
     */
    private static final HashMap<Integer, Integer> SCORE_SPECIAL = new HashMap<>();

    static {
        SCORE_NORMAL.put(0, 1);
        SCORE_NORMAL.put(1, 1);
        SCORE_NORMAL.put(2, 1);

        SCORE_THREE_OF_A_KIND.put(0, 1);
        SCORE_THREE_OF_A_KIND.put(1, 1);
        SCORE_THREE_OF_A_KIND.put(2, 2);

        SCORE_STRAIGHT_OR_FLUSH.put(0, 1);
        SCORE_STRAIGHT_OR_FLUSH.put(1, 1);
        SCORE_STRAIGHT_OR_FLUSH.put(2, 0);

        SCORE_FULL_HOUSE.put(0, 1);
        SCORE_FULL_HOUSE.put(1, 2);
        SCORE_FULL_HOUSE.put(2, 0);

        SCORE_FOUR_OF_A_KIND.put(0, 3);
        SCORE_FOUR_OF_A_KIND.put(1, 5);
        SCORE_FOUR_OF_A_KIND.put(2, 0);

        SCORE_STRAIGHT_FLUSH.put(0, 4);
        SCORE_STRAIGHT_FLUSH.put(1, 6);
        SCORE_STRAIGHT_FLUSH.put(2, 0);

        SCORE_ROYAL_STRAIGHT_FLUSH.put(0, 5);
        SCORE_ROYAL_STRAIGHT_FLUSH.put(1, 8);
        SCORE_ROYAL_STRAIGHT_FLUSH.put(2, 0);

        // Filled after the zone tables; put stores the map references themselves, so the zone maps
        // and these entries are the same objects.
        SCORE_COMBINE.put(0, SCORE_NORMAL);
        SCORE_COMBINE.put(1, SCORE_NORMAL);
        SCORE_COMBINE.put(2, SCORE_NORMAL);
        SCORE_COMBINE.put(3, SCORE_THREE_OF_A_KIND);

        SCORE_COMBINE.put(4, SCORE_STRAIGHT_OR_FLUSH);
        SCORE_COMBINE.put(5, SCORE_STRAIGHT_OR_FLUSH);

        SCORE_COMBINE.put(6, SCORE_FULL_HOUSE);
        SCORE_COMBINE.put(7, SCORE_FOUR_OF_A_KIND);
        SCORE_COMBINE.put(8, SCORE_STRAIGHT_FLUSH);
        SCORE_COMBINE.put(9, SCORE_ROYAL_STRAIGHT_FLUSH);

        SCORE_SPECIAL.put(10, 12);
        SCORE_SPECIAL.put(11, 12);
        SCORE_SPECIAL.put(12, 12);
        SCORE_SPECIAL.put(13, 16);
    }

    /**
     * Wraps a finished 13-card split for scoring. Only listCard is used, and it is copied because
     * run clears and refills the same tmpCards list for every split. The seven numeric constructor
     * arguments start at zero until calculateInfoCompare fills them, and the result is never null.
     */
    private static BotInfoCompare addInfoCompare(List<Integer> listCardOut, int typeTop, int typeMiddle, int typeBottom, List<Integer> listCard) {
        return new BotInfoCompare(0, 0, 0, 0, 0, 0, 0, new ArrayList<>(listCard));
    }

    /**
     * Like the overload above, but joins the three hands as bottom, middle, top, which is the 0-4,
     * 5-9, 10-12 layout that checkValid, calculateInfoCompare and run read.
     */
    private static BotInfoCompare addInfoCompare(List<Integer> listCardOut, int typeTop, int typeMiddle, int typeBottom, List<Integer> listCardTop, List<Integer> listCardMiddle, List<Integer> listCardBottom) {
        List<Integer> tmp = new ArrayList<>();
        tmp.addAll(listCardBottom);
        tmp.addAll(listCardMiddle);
        tmp.addAll(listCardTop);

        return new BotInfoCompare(0, 0, 0, 0, 0, 0, 0, tmp);
    }

    /**
     * Fills in place the types, lead-card values, spec case, point, point2 and point3 of each
     * candidate. It expects run to have reordered each hand already, so that the first card of
     * each hand is the lead card of that hand's combine. The value thresholds below compare those
     * raw card indexes.
     */
    private static void calculateInfoCompare(List<BotInfoCompare> list) {
        for (BotInfoCompare infoCompare : list) {
            // These are subList views onto the candidate's own list, and nothing in this loop
            // writes through them.
            List<Integer> handMiddle = infoCompare.getCards().subList(5, 10);
            List<Integer> handTop = infoCompare.getCards().subList(10, 13);
            List<Integer> handBottom = infoCompare.getCards().subList(0, 5);

            int typeBottom = GameRules.GetTypeBranch(handBottom, false);
            int typeMiddle = GameRules.GetTypeBranch(handMiddle, false);
            int typeTop = GameRules.GetTypeBranch(handTop, false);
            // GameRules type codes become bot types 0 to 9 here, so they match the key format that
            // getCombinePoint builds for MBBotStrategy.combinePoint.
            typeMiddle = convertBotCombineType(typeMiddle);
            typeBottom = convertBotCombineType(typeBottom);
            typeTop = convertBotCombineType(typeTop);

            // After sortCardFollowCombine, get(0) is the lead card of the hand's combine, for
            // example the higher-suited card of a pair or the first card of a straight's run.
            int valueMiddle = handMiddle.get(0);
            int valueBottom = handBottom.get(0);
            int valueTop = handTop.get(0);

            infoCompare.setTypeTop(typeTop);
            infoCompare.setTypeMiddle(typeMiddle);
            infoCompare.setTypeBottom(typeBottom);

            infoCompare.setValueTop(valueTop);
            infoCompare.setValueMiddle(valueMiddle);
            infoCompare.setValueBottom(valueBottom);

            infoCompare.setSpecCase(0);

            // Branches are tested in order and the first match wins, so a later branch with an
            // overlapping pattern only sees what earlier ones let through. For example, a bottom
            // full house, middle pair and high-card top with valueBottom 40 takes the first branch
            // and key 3-1-1, and it reaches the fourth branch only when valueBottom is below 36.
            // Six of the eight special branches set specCase to 1.
            float point;
            if (typeBottom == 6 && typeMiddle == 1 && typeTop == 0 && valueBottom >= 36) {
                point = getCombinePoint(3, 1, 1);
                infoCompare.setSpecCase(1);
            } else if (typeBottom == 5 && typeMiddle == 3 && typeTop == 1 && valueMiddle >= 32 && valueTop >= 40) {
                point = getCombinePoint(6, 5, 0);
                infoCompare.setSpecCase(1);
            } else if (typeBottom == 5 && typeMiddle == 4 && typeTop == 0 && valueMiddle <= 31 && valueTop <= 31) {
                // A flush bottom, straight middle and high-card top, with both upper leads at most
                // 31, is scored under key 5-2-1 and leaves specCase at 0.
                point = getCombinePoint(5, 2, 1);
            } else if (((typeBottom == 6 && typeMiddle == 1 && typeTop == 0 && valueBottom >= 32 && valueTop >= 40))
                    || ((typeBottom == 6 && typeMiddle == 1 && typeTop == 0 && valueMiddle >= 36 && valueTop >= 36))) {
                point = getCombinePoint(3, 1, 1);
                infoCompare.setSpecCase(1);
            } else if ((typeBottom == 5 || typeBottom == 4 || typeBottom == 6) && typeMiddle == 2 && typeTop == 0 && valueMiddle >= 28 && valueTop >= 32) {
                // This branch puts the real bottom type in the key, so a flush bottom here looks
                // up 5-1-1 while a straight bottom looks up 4-1-1.
                point = getCombinePoint(typeBottom, 1, 1);
                infoCompare.setSpecCase(1);
            } else if (typeBottom == 3 && typeMiddle == 2 && typeTop == 1 && valueBottom <= 19 && valueTop >= 32) {
                // A three of a kind bottom led by 19 or less, under a two pair middle and a top
                // pair led by 32 or more, is scored under key 6-1-1 and leaves specCase at 0.
                point = getCombinePoint(6, 1, 1);
            } else if (typeBottom == 6 && typeMiddle == 1 && typeTop == 1 && valueTop <= 19) {
                point = getCombinePoint(6, 2, 0);
                infoCompare.setSpecCase(1);
            } else if (typeBottom == 2 && typeMiddle == 2 && typeTop == 0 && valueMiddle <= 23) {
                point = getCombinePoint(2, 1, 1);
                infoCompare.setSpecCase(1);
            } else {
                // By default the key is the split's own types; for example a flush bottom, pair
                // middle and high-card top look up 5-1-0. A key missing from the strategy table
                // gives 0.
                point = getCombinePoint(typeBottom, typeMiddle, typeTop);
                infoCompare.setSpecCase(0);
            }

            infoCompare.setPoint(point);

            // point2 and point3 are small bonuses that getBestInfoCompare reads only as later
            // tie-breaks, after point and the three types. They therefore never lift a split over
            // one with a higher point.
            float point2 = 0;
            float point3 = 0;

            // Only a top pair earns these bonuses. For example, a top pair led by 38 over a two
            // pair middle led by 36 adds 0.01 and then 0.02.
            if (typeTop == 1) {
                if (valueTop >= 36) {
                    point2 += 0.01;
                }

                if (typeMiddle == 2) {
                    if (valueMiddle >= 36) {
                        point2 += 0.02;
                    }
                }

                // point3 rewards a top pair whose lead card index is above the lead of a stronger
                // middle hand led by 19 or less.
                if (typeMiddle > typeTop) {
                    if (valueMiddle <= 19 && valueTop > valueMiddle) {
                        point3 += 0.01;
                    }
                }
            }

            // Full house bottom
            if (typeBottom == 6 && valueBottom >= 36) {
                point2 += 0.01;
            }

            // Two pair, pair, pair
            if (typeBottom == 2 && typeMiddle == 1 && typeTop == 1) {
                // The middle pair's lead must be at least 32, and both upper hands must lead with
                // a higher card index than the bottom.
                if (valueMiddle >= 32 && valueMiddle > valueBottom && valueTop > valueBottom) {
                    point2 += 0.01;
                }
            }

            infoCompare.setPoint2(point2);
            infoCompare.setPoint3(point3);
        }
    }

    /**
     * Check dua cac doi vao dau
     */
    private static void checkCaseHasPair(BotInfoCompare infoCompare) {
        // Rewrites slots of the 13-card list in place through replace, keyed on the types that
        // calculateInfoCompare has already set, so it must run after that method. Each replacement
        // list is copied out of the cards before any write, so later writes do not read slots that
        // were already overwritten.
        if (infoCompare.getTypeBottom() == 6
                && (infoCompare.getTypeMiddle() == 6 ||
                infoCompare.getTypeMiddle() == 2 || infoCompare.getTypeMiddle() == 1)) {
            List<Integer> listCard = infoCompare.getCards();
            List<Integer> newCard;
            debugCards("newListCard", infoCompare.getCards());

            newCard = new ArrayList<>();
            newCard.addAll(listCard.subList(3, 5));

            debugCards("newCard(3, 5)", newCard);

            if (infoCompare.getTypeMiddle() == 6) {
                newCard.addAll(listCard.subList(8, 10));
                replace(Arrays.asList(3, 4, 8, 9), newCard, infoCompare.getCards());
            } else if (infoCompare.getTypeMiddle() == 2) {
                newCard.addAll(listCard.subList(5, 9));
                debugCards("newCard(5, 9)", newCard);
                replace(Arrays.asList(3, 4, 5, 6, 7, 8), newCard, infoCompare.getCards());
            } else {
                newCard.addAll(listCard.subList(5, 7));
                replace(Arrays.asList(3, 4, 5, 6), newCard, infoCompare.getCards());
            }
        } else if (infoCompare.getTypeBottom() == 2
                && infoCompare.getTypeMiddle() == 2) {
            List<Integer> listCard;

            if (infoCompare.getTypeTop() == 1) {
                listCard = infoCompare.getCards();
                List<Integer> list = new ArrayList<>();
                list.addAll(listCard.subList(0, 4));
                list.addAll(listCard.subList(5, 9));

                replace(Arrays.asList(0, 1, 2, 3, 5, 6, 7, 8), list, infoCompare.getCards());
            } else {
                listCard = infoCompare.getCards();
                List<Integer> list = new ArrayList<>();
                list.addAll(listCard.subList(2, 4));
                list.addAll(listCard.subList(7, 9));

                replace(Arrays.asList(2, 3, 7, 8), list, infoCompare.getCards());
            }
        } else if (infoCompare.getTypeBottom() == 2 && infoCompare.getTypeMiddle() == 1) {
            List<Integer> listCard = infoCompare.getCards();
            List<Integer> list = new ArrayList<>();
            list.addAll(listCard.subList(2, 4));
            list.addAll(listCard.subList(5, 7));

            replace(Arrays.asList(2, 3, 5, 6), list, infoCompare.getCards());
        }

        if (infoCompare.getTypeMiddle() == 2
                && infoCompare.getTypeTop() == 1) {
            List<Integer> listCard = infoCompare.getCards();
            List<Integer> newCard = new ArrayList<>();
            newCard.addAll(listCard.subList(5, 9));
            newCard.addAll(listCard.subList(10, 12));

            replace(Arrays.asList(5, 6, 7, 8, 10, 11), newCard, infoCompare.getCards());

            if (infoCompare.getTypeBottom() == 2
                    && infoCompare.getTypeMiddle() == 2) {
                listCard = infoCompare.getCards();
                newCard = new ArrayList<>();
                newCard.addAll(listCard.subList(2, 4));
                newCard.addAll(listCard.subList(7, 9));

                replace(Arrays.asList(2, 3, 7, 8), newCard, infoCompare.getCards());
            }
        }

        // Applies when the bottom beats two pair, the middle is two pair and the top is high card
        // whose first card has rank 9 or less. The middle's cards at slots 7 and 8 move to top
        // slots 10 and 11, the earlier cards at slots 10 and 11 move to 7 and 8, and slot 12 takes
        // the earlier card at slot 9.
        if (infoCompare.getTypeBottom() > 2
                && infoCompare.getTypeMiddle() == 2 && infoCompare.getTypeTop() == 0 && Card.getRank(infoCompare.getCards().get(10)) <= 9) {
            List<Integer> listCard = infoCompare.getCards();
            List<Integer> onePair = new ArrayList<>();
            onePair.addAll(listCard.subList(7, 9));
            List<Integer> highCard;

            debugCards("newListCard", listCard);
            debugCards("onePair(7, 9)", onePair);

            highCard = new ArrayList<>();
            highCard.add(listCard.get(9));
            debugCards("highCard(9)", highCard);
            highCard.addAll(listCard.subList(10, 13));
            debugCards("highCard(10, 13)", highCard);

            debugCards("before infoCompare.getCards()(10,11)", infoCompare.getCards());
            replace(Arrays.asList(10, 11), onePair, infoCompare.getCards());
            debugCards("after infoCompare.getCards()(10,11)", infoCompare.getCards());

            debugCards("before infoCompare.getCards()(12, 7, 8)", infoCompare.getCards());
            replace(Arrays.asList(12, 7, 8), highCard, infoCompare.getCards());
            debugCards("after infoCompare.getCards()(12, 7, 8)", infoCompare.getCards());
        }
    }

    /**
     * Removes each later candidate whose three hands hold the same cards as an earlier one,
     * keeping the first. Every hand of every candidate is sorted high to low in place through
     * subList views, so all candidates' card orders change even when nothing is removed.
     */
    public static void checkDuplicateCombine(List<BotInfoCompare> list) {
        // Check and remove duplicate compare
        List<BotInfoCompare> listDuplicate = new LinkedList<>();
        int i = 0;
        int index;
        boolean isDuplicate;
        for (BotInfoCompare infoCompare : list) {

            List<Integer> tmpCards = infoCompare.getCards();
            List<Integer> listCard0 = tmpCards.subList(0, 5);
            List<Integer> listCard1 = tmpCards.subList(5, 10);
            List<Integer> listCard2 = tmpCards.subList(10, 13);

            Card.sortDesc(listCard0);
            Card.sortDesc(listCard1);
            Card.sortDesc(listCard2);

            for (int j = i + 1, size = list.size(); j < size; j++) {
                BotInfoCompare checkInfoCompare = list.get(j);
                List<Integer> subCardList = checkInfoCompare.getCards();
                List<Integer> subListCardTmp0 = subCardList.subList(0, 5);
                List<Integer> subListCardTmp1 = subCardList.subList(5, 10);
                List<Integer> subListCardTmp2 = subCardList.subList(10, 13);

                Card.sortDesc(subListCardTmp0);
                Card.sortDesc(subListCardTmp1);
                Card.sortDesc(subListCardTmp2);

                isDuplicate = true;
                index = 0;
                while (index < 5) {
                    // index is always below 5 inside this loop, so middle and bottom are compared
                    // at every position and the top only at positions 0 to 2.
                    if ((index < 3 && listCard2.get(index) != subListCardTmp2.get(index))
                            || (index < 5 && listCard1.get(index) != subListCardTmp1.get(index))
                            || (index < 5 && listCard0.get(index) != subListCardTmp0.get(index))) {
                        isDuplicate = false;
                        break;
                    }
                    index++;
                }

                // contains stops the same candidate from being queued twice when it matches
                // several earlier ones; removeAll then drops every queued entry in one pass.
                if (isDuplicate && !listDuplicate.contains(list.get(j))) {
                    listDuplicate.add(list.get(j));
                }
            }

            i++;
        }

        list.removeAll(listDuplicate);
    }

    /**
     * Returns true as soon as one stored candidate has the same three hands as tmpCards. Both
     * tmpCards and each stored candidate's hands are first sorted high to low in place. In run
     * this means the copy that addInfoCompare takes afterwards already has each hand sorted.
     */
    public static boolean checkDuplicateCombine(List<BotInfoCompare> list, List<Integer> tmpCards) {
        List<Integer> candidateCard0 = tmpCards.subList(0, 5);
        List<Integer> candidateCard1 = tmpCards.subList(5, 10);
        List<Integer> candidateCard2 = tmpCards.subList(10, 13);

        Card.sortDesc(candidateCard0);
        Card.sortDesc(candidateCard1);
        Card.sortDesc(candidateCard2);

        int index;
        boolean isDuplicate;
        for (BotInfoCompare checkInfoCompare : list) {
            List<Integer> subCardList = checkInfoCompare.getCards();
            List<Integer> subListCardTmp0 = subCardList.subList(0, 5);
            List<Integer> subListCardTmp1 = subCardList.subList(5, 10);
            List<Integer> subListCardTmp2 = subCardList.subList(10, 13);

            isDuplicate = true;
            index = 0;
            Card.sortDesc(subListCardTmp0);
            Card.sortDesc(subListCardTmp1);
            Card.sortDesc(subListCardTmp2);
            while (index < 5) {
                if ((index < 3 && candidateCard2.get(index) != subListCardTmp2.get(index))
                        || (index < 5 && candidateCard1.get(index) != subListCardTmp1.get(index))
                        || (index < 5 && candidateCard0.get(index) != subListCardTmp0.get(index))) {
                    isDuplicate = false;
                    break;
                }
                index++;
            }

            if (isDuplicate) {
                return true;
            }
        }

        return false;
    }

    /**
     * Accepts only a full 13-card layout in which the top is no stronger than the middle and the
     * middle no stronger than the bottom. Types must not rise from bottom to top, and where two
     * hands share a type the weaker hand's lead card index must not exceed the stronger's. For
     * example, a top pair led by 20 under a middle pair led by 30 passes, but swapping the leads
     * fails. Any other size returns false.
     */
    public static boolean checkValid(List<Integer> listCard) {
        if (listCard.size() == 13) {
            List<Integer> listCard2 = listCard.subList(10, 13);
            List<Integer> listCard1 = listCard.subList(5, 10);
            List<Integer> listCard0 = listCard.subList(0, 5);

            int type2 = GameRules.GetTypeBranch(listCard2, false);
            int type1 = GameRules.GetTypeBranch(listCard1, false);
            int type0 = GameRules.GetTypeBranch(listCard0, false);

            type2 = convertBotCombineType(type2);
            type1 = convertBotCombineType(type1);
            type0 = convertBotCombineType(type0);

            // Lead cards come from sortCardFollowCombine, which puts the combine's own cards
            // first; a plain high-to-low sort would let a high kicker stand in for a low pair.
            List<Integer> sortListCard0 = sortCardFollowCombine(listCard0, type0);
            List<Integer> sortListCard1 = sortCardFollowCombine(listCard1, type1);
            List<Integer> sortListCard2 = sortCardFollowCombine(listCard2, type2);

            return type2 <= type1 && type1 <= type0 &&
                    type2 <= type0 &&
                    (type2 != type1 || sortListCard2.get(0) <= sortListCard1.get(0)) &&
                    (type1 != type0 || sortListCard1.get(0) <= sortListCard0.get(0)) &&
                    (type2 != type0 || sortListCard2.get(0) <= sortListCard0.get(0));
        }
        return false;
    }

    /**
     * Builds a cartesian product that picks one card from each of lstA[0] to lstA[index] in every
     * possible way, with index -1 returning one empty pick as the seed. For example, lists of
     * sizes 2, 1, 1, 1, 1 give 2 five-card picks, and sizes 2, 2, 1, 1, 1 give 4. Each level walks
     * its list and the earlier picks from the end, so the output runs from the last card of each
     * list to the first.
     */
    private static List<List<Integer>> combinations(List<List<Integer>> lstA, int index) {
        if (index == -1) {
            List<List<Integer>> list = new ArrayList<>();
            list.add(new ArrayList<Integer>());
            return list;
        }

        List<List<Integer>> list = combinations(lstA, index - 1);
        List<List<Integer>> list2 = new ArrayList<>();
        List<Integer> r = lstA.get(index);
        for (int i = r.size() - 1; i >= 0; i--) {
            int n = r.get(i);
            for (int j = list.size() - 1; j >= 0; j--) {
                List<Integer> subList = new ArrayList<>();
                subList.addAll(list.get(j));
                subList.add(n);

                list2.add(subList);
            }
        }

        return list2;
    }

    /**
     * Appends to array every k-card subset of listCard from startIndex on, in list order.
     * container holds the cards picked so far at positions length - k onward, and each finished
     * pick is copied because container is reused. For example, cards a, b, c with k 2 give [a,b],
     * [a,c] and [b,c].
     */
    private static void combinations(List<Integer> listCard, int k, int startIndex, Integer[] container, List<List<Integer>> array) {
        if (k == 0) {
            array.add(new ArrayList<>(Arrays.asList(container)));
        } else {
            for (int j = startIndex, handLength = listCard.size(); j <= handLength - k; j++) {
                container[container.length - k] = listCard.get(j);
                combinations(listCard, k - 1, j + 1, container, array);
            }
        }
    }

    /**
     * Returns 2 when the first combine is stronger, 1 when it is weaker and 0 when they are equal.
     * Type decides first, then rank position by position, then suit position by position. The
     * loops walk listCard1's length, so listCard2 must be at least as long; in run, equal types
     * come from the same generator and have equal lengths.
     */
    private static int compareTwoCards(int typeCompare1, int typeCompare2, List<Integer> listCard1, List<Integer> listCard2) {
        if (typeCompare1 < typeCompare2) {
            return 1;
        }

        if (typeCompare1 > typeCompare2) {
            return 2;
        }

        for (int i = 0, len = listCard1.size(); i < len; i++) {
            int rank1 = Card.getRank(listCard1.get(i));
            int rank2 = Card.getRank(listCard2.get(i));

            if (rank1 < rank2)
                return 1;

            if (rank1 > rank2)
                return 2;
        }


        for (int i = 0, len = listCard1.size(); i < len; i++) {
            int suit1 = Card.getSuit(listCard1.get(i));
            int suit2 = Card.getSuit(listCard2.get(i));

            if (suit1 < suit2)
                return 1;

            if (suit1 > suit2)
                return 2;
        }

        return 0;
    }

    /**
     * Maps GameRules type codes onto the dense bot scale 0 to 9. Codes 0 to 6 pass through
     * unchanged, 9 becomes 7, 11 becomes 8 and 13 becomes 9; any other code gives -1.
     */
    private static int convertBotCombineType(int type) {
        switch (type) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 9:
                return 7;
            case 11:
                return 8;
            case 13:
                return 9;
        }

        return -1;
    }

    /**
     * Pads the three hands from the front of listCardRestOut, removing each card it takes. First
     * each empty hand gets one card, top then middle then bottom, so no hand stays empty. Then the
     * top is filled to 3, the middle to 5 and the bottom to 5. For example, a bottom of 3, a
     * middle of 2, an empty top and leftovers r0 to r7 give the top r0, r1, r2, the middle r3, r4,
     * r5 and the bottom r6, r7.
     */
    private static void fillHighCard(List<Integer> listCardTop, List<Integer> listCardMiddle, List<Integer> listCardBottom, List<Integer> listCardRestOut) {
        if (listCardTop.size() == 0 && listCardRestOut.size() > 0) {
            listCardTop.add(listCardRestOut.remove(0));
        }

        if (listCardMiddle.size() == 0 && listCardRestOut.size() > 0) {
            listCardMiddle.add(listCardRestOut.remove(0));
        }

        if (listCardBottom.size() == 0 && listCardRestOut.size() > 0) {
            listCardBottom.add(listCardRestOut.remove(0));
        }

        // Each while loop re-checks the leftover count, so a short leftover list leaves hands
        // short instead of failing; checkValid later rejects any layout that is not 13 cards.
        if (listCardTop.size() < 3 && listCardRestOut.size() > 0) {
            while (listCardRestOut.size() > 0) {
                listCardTop.add(listCardRestOut.remove(0));
                if (listCardTop.size() == 3)
                    break;
            }
        }

        if (listCardMiddle.size() < 5 && listCardRestOut.size() > 0) {
            while (listCardRestOut.size() > 0) {
                listCardMiddle.add(listCardRestOut.remove(0));
                if (listCardMiddle.size() == 5)
                    break;
            }
        }

        if (listCardBottom.size() < 5 && listCardRestOut.size() > 0) {
            while (listCardRestOut.size() > 0) {
                listCardBottom.add(listCardRestOut.remove(0));
                if (listCardBottom.size() == 5)
                    break;
            }
        }
    }

    /**
     * Dispatches a bot combine type to its generator. Type 0 or any unknown type yields an empty
     * list, which run treats as having no combine of that type.
     */
    private static List<List<Integer>> getAllCombine(List<Integer> handOut, int type) {
        List<List<Integer>> lstBest;

        switch (type) {
            case 1:
                lstBest = getAllOnePair(handOut);
                break;
            case 2:
                lstBest = getAllTwoPairs(handOut);
                break;
            case 3:
                lstBest = getAllThreeOfAKind(handOut);
                break;
            case 4:
                lstBest = getAllStraight(handOut);
                break;
            case 5:
                lstBest = getAllFlush(handOut);
                break;
            case 6:
                lstBest = getAllFullHouse(handOut);
                break;
            case 7:
                lstBest = getAllFourOfAKind(handOut);
                break;
            case 8:
                lstBest = getAllStraightFlush(handOut);
                break;
            case 9:
                lstBest = getAllRoyalStraightFlush(handOut);
                break;
            default:
                lstBest = null;
        }

        if (lstBest == null) {
            lstBest = new ArrayList<>();
        }

        return lstBest;
    }

    /**
     * Lists every five-card flush as a separate combine. Each suit with at least five cards
     * contributes all 5-card subsets of its cards, taken high rank first, so a suit of 7 cards
     * gives 21. Lists equal to one from getAllStraightFlush are dropped, and the rest are sorted
     * strongest first by CollectionFlushDESC.
     */
    private static List<List<Integer>> getAllFlush(List<Integer> hand) {
        List<List<Integer>> result = new ArrayList<>();
        if (hand.size() < 5) {
            return result;
        }
        // Flags by card index and counts by suit are rebuilt from the hand on every call, so what
        // the generator finds does not depend on the hand's order.
        List<Integer> listCardHand = initListCardFlagAndCount(hand);
        List<Integer> listCardSuit = initListCardSuitAndCount(hand);
        List<List<Integer>> listReturn = new ArrayList<>();

        int suit = MAX_SUIT - 1;

        // Suit with at least 5 cards
        int rank;
        int index;
        while (suit >= 0) {
            if (listCardSuit.get(suit) >= 5) {
                List<Integer> tmp = new ArrayList<>();
                rank = MAX_RANK - 1;
                while (rank >= 0) {
                    index = Card.getIndex(rank, suit);
                    if (listCardHand.get(index) == FLAG_CARD_SELECTED) {
                        tmp.add(index);
                    }
                    rank--;
                }

                // combinations takes cards in tmp's high-to-low order, so each flush lists its
                // cards high rank first.
                combinations(tmp, 5, 0, new Integer[5], listReturn);
            }

            suit--;
        }

        // The List.equals check below compares order as well as content.
        List<List<Integer>> listStraightFlush = getAllStraightFlush(hand);

        if (listStraightFlush.size() <= 0) {
            Collections.sort(listReturn, new CollectionFlushDESC());
            return listReturn;
        }

        boolean findInListStraightFlush;

        // Loop in flush list
        for (List<Integer> flush : listReturn) {
            findInListStraightFlush = false;

            // Loop in straight list
            for (List<Integer> straightFlush : listStraightFlush) {
                if (flush.equals(straightFlush)) {
                    findInListStraightFlush = true;
                    break;
                }
            }

            if (!findInListStraightFlush) {
                result.add(flush);
            }
        }

        Collections.sort(result, new CollectionFlushDESC());

        return result;
    }

    /**
     * Gives one combine per four cards of a rank.
     */
    private static List<List<Integer>> getAllFourOfAKind(List<Integer> handOut) {
        return getAllSameRankCards(handOut, 4);
    }

    /**
     * Pairs every three-card set with every pair of a different rank. Pairs are read from the end
     * of doubleList, so for each triple the lowest-ranked pair comes first. Ranks holding three
     * cards also yield pairs, so a hand with two ranks of three cards gives full houses both ways,
     * six in all.
     */
    private static List<List<Integer>> getAllFullHouse(List<Integer> hand) {
        List<List<Integer>> lstHouseRet = new ArrayList<>();
        if (hand.size() < 5) {
            return lstHouseRet;
        }
        List<List<Integer>> tripleList = getAllSameRankCards(hand, 3);
        List<List<Integer>> doubleList = getAllSameRankCards(hand, 2);

        int loopDouble;

        for (List<Integer> listTriple : tripleList) {

            int rankTriple = Card.getRank(listTriple.get(0));

            loopDouble = doubleList.size() - 1;
            while (loopDouble >= 0) {
                List<Integer> listDouble = doubleList.get(loopDouble);
                int rankDouble = Card.getRank(listDouble.get(0));
                loopDouble--;

                // A pair of the triple's own rank would reuse its cards, so it is skipped.
                if (rankTriple == rankDouble) {
                    continue;
                }

                List<Integer> tmp = new ArrayList<>();
                tmp.addAll(listTriple);
                tmp.addAll(listDouble);
                lstHouseRet.add(tmp);
            }
        }

        return lstHouseRet;
    }

    /**
     * Gives every pair, including each pair from a rank with three or four cards (3 or 6 of them).
     */
    private static List<List<Integer>> getAllOnePair(List<Integer> handOut) {
        return getAllSameRankCards(handOut, 2);
    }

    /**
     * Splits each rank's cards into disjoint pairs, taken high suit first. Four cards give two
     * pairs, while three cards give one pair and leave out the lowest suit present.
     */
    private static List<List<Integer>> getAllOnePairNoOverlap(List<Integer> handOut) {
        List<List<Integer>> result = new ArrayList<>();
        if (handOut.size() < 2) {
            return result;
        }
        List<Integer> listCardHand = initListCardFlagAndCount(handOut);
        List<Integer> listCardRank = initListCardRankAndCount(handOut);

        int rank = MAX_RANK - 1;
        while (rank >= 0) {
            if (listCardRank.get(rank) >= 2) {
                List<Integer> listTmp = new ArrayList<>();
                int suit = MAX_SUIT - 1;
                while (suit >= 0) {
                    int index = Card.getIndex(rank, suit);
                    if (listCardHand.get(index) == FLAG_CARD_SELECTED) {
                        listTmp.add(index);
                        if (listTmp.size() == 2) {
                            result.add(listTmp);
                            listTmp = new ArrayList<>();
                        }
                    }
                    suit--;
                }
            }
            rank--;
        }

        return result;
    }

    /**
     * For each suit with at least five cards, checks the run of the five highest ranks, MAX_RANK -
     * 1 down to MAX_RANK - 5, and keeps it only when all five are in the hand, so there is at most
     * one combine per suit.
     */
    private static List<List<Integer>> getAllRoyalStraightFlush(List<Integer> hand) {
        List<List<Integer>> listStraightFlush = new ArrayList<>();
        if (hand.size() < 5) {
            return listStraightFlush;
        }
        List<Integer> listCardHand = initListCardFlagAndCount(hand);
        List<Integer> listCardSuit = initListCardSuitAndCount(hand);

        for (int currentSuit = MAX_SUIT - 1; currentSuit >= 0; currentSuit--) {
            if (listCardSuit.get(currentSuit) < 5) {
                continue;
            }

            List<Integer> listCardContainer = new ArrayList<>();
            for (int rank = 0; rank < 5; rank++) {
                int index = Card.getIndex(MAX_RANK - 1 - rank, currentSuit);
                if (listCardHand.get(index) == FLAG_CARD_SELECTED) {
                    listCardContainer.add(index);
                }
            }

            if (listCardContainer.size() == 5) {
                listStraightFlush.add(listCardContainer);
            }
        }

        return listStraightFlush;
    }

    /**
     * Lists every set of sameNumber cards that share a rank, highest rank first, with each rank's
     * cards gathered high suit first. A rank with more cards than needed gives every subset: four
     * cards of one rank give 6 pairs, 4 triples or 1 quad.
     */
    private static List<List<Integer>> getAllSameRankCards(List<Integer> handOut, int sameNumber) {
        List<List<Integer>> result = new ArrayList<>();
        if (handOut.size() < sameNumber) {
            return result;
        }
        List<Integer> listCardHand = initListCardFlagAndCount(handOut);
        List<Integer> listCardRank = initListCardRankAndCount(handOut);

        int rankHand = MAX_RANK - 1;
        while (rankHand >= 0) {
            if (listCardRank.get(rankHand) >= sameNumber) {
                List<Integer> listTmp = new ArrayList<>();
                int suitHand = MAX_SUIT - 1;
                while (suitHand >= 0) {
                    int indexTmp = Card.getIndex(rankHand, suitHand);
                    if (listCardHand.get(indexTmp) == FLAG_CARD_SELECTED) {
                        listTmp.add(indexTmp);
                    }
                    suitHand--;
                }

                int size = listTmp.size();

                if (size > 0) {
                    // When only two cards are found, sameNumber is at most 2 at this point, so the
                    // two cards form the one set.
                    if (size > 2) {
                        combinations(listTmp, sameNumber, 0, new Integer[sameNumber], result);
                    } else {
                        result.add(listTmp);
                    }
                }
            }

            rankHand--;
        }

        return result;
    }

    /**
     * Lists every five-card straight, highest run first. A run starting at rank s covers s down to
     * s - 4, and rank -1 wraps to MAX_RANK - 1, so the lowest run (start 3) ends on the top rank.
     * For each run with all five ranks present, the cards of each rank are gathered and
     * combinations picks one card per rank; ranks holding 2, 1, 1, 1, 1 cards give 2 straights.
     */
    private static List<List<Integer>> getAllStraight(List<Integer> handOutput) {
        List<List<Integer>> list = new ArrayList<>();
        if (handOutput.size() < 5) {
            return list;
        }
        List<Integer> listCardHand = initListCardFlagAndCount(handOutput);
        List<Integer> listCardRank = initListCardRankAndCount(handOutput);

        for (int startRank = MAX_RANK - 1; startRank >= 3; startRank--) {

            int endRank = startRank - 5;
            int numberStraight = 0;
            // Counts how many of the five ranks from startRank down hold at least one card,
            // stopping at the first missing rank.
            for (int checkRank = startRank; checkRank > endRank
                    && listCardRank.get(checkRank >= 0 ? checkRank : MAX_RANK - 1) > 0; checkRank--) {
                numberStraight++;
            }

            if (numberStraight == 5) {
                // A straight flush at these ranks is not listed as a straight
                for (int suit = MAX_SUIT - 1; suit >= 0; suit--) {
                    numberStraight = 0;
                    for (int checkRank = startRank; checkRank > endRank
                            && listCardHand.get(Card.getIndex(checkRank >= 0 ? checkRank : MAX_RANK - 1, suit)) == FLAG_CARD_SELECTED; checkRank--) {
                        numberStraight++;
                    }

                    if (numberStraight == 5) {
                        break;
                    }
                }

                // Reaching this test with numberStraight at 5 means one suit holds the whole run.
                // In that case no straight at all is listed for these ranks, mixed-suit ones
                // included.
                if (numberStraight < 5) {
                    List<List<Integer>> result = new ArrayList<>();

                    for (int rankInRun = startRank; rankInRun > endRank; rankInRun--) {
                        int rank = rankInRun >= 0 ? rankInRun : MAX_RANK - 1;
                        List<Integer> listTmp = new ArrayList<>();
                        int suit = MAX_SUIT - 1;
                        while (suit >= 0) {
                            int index = Card.getIndex(rank, suit);
                            if (listCardHand.get(index) == FLAG_CARD_SELECTED) {
                                listTmp.add(index);
                            }
                            suit--;
                        }
                        result.add(listTmp);
                    }

                    // With five rank lists, the index argument is 4, so the product covers all
                    // five ranks.
                    list.addAll(combinations(result, result.size() - 1));
                }
            }
        }

        return list;
    }

    /**
     * Lists each straight flush below the top run, for each suit with five or more cards. start
     * begins at MAX_RANK - 2, so the run led by the top rank is left to getAllRoyalStraightFlush.
     * At start 3, rank -1 wraps to MAX_RANK - 1. A run is kept only when all five cards of that
     * suit are in the hand.
     */
    private static List<List<Integer>> getAllStraightFlush(List<Integer> hand) {
        List<List<Integer>> listStraightFlush = new ArrayList<>();
        if (hand.size() < 5) {
            return listStraightFlush;
        }

        List<Integer> listCardHand = initListCardFlagAndCount(hand);
        List<Integer> listCardSuit = initListCardSuitAndCount(hand);

        List<Integer> listCardContainer;
        int rank;
        for (int currentSuit = MAX_SUIT - 1; currentSuit >= 0; currentSuit--) {
            if (listCardSuit.get(currentSuit) < 5) {
                continue;
            }

            for (int start = MAX_RANK - 2; start >= 3; start--) {
                listCardContainer = new ArrayList<>();

                for (int k = 0; k < 5; k++) {
                    rank = start - k;
                    if (rank < 0)
                        rank = MAX_RANK - 1;

                    int index = Card.getIndex(rank, currentSuit);

                    if (listCardHand.get(index) == FLAG_CARD_SELECTED) {
                        listCardContainer.add(index);
                    }
                }

                if (listCardContainer.size() == 5) {
                    listStraightFlush.add(listCardContainer);
                }
            }

        }

        return listStraightFlush;
    }

    /**
     * Gives one combine per three-card subset of a rank, so a rank with four cards yields 4.
     */
    private static List<List<Integer>> getAllThreeOfAKind(List<Integer> handOut) {
        return getAllSameRankCards(handOut, 3);
    }

    /**
     * Joins every two pairs from getAllOnePair that share no card, combining pair i with each
     * later pair j read from the end. Pairs come highest rank first, so each combine leads with
     * its higher pair. For example, pairs P1 above P2 above P3 give P1-P3, P1-P2 and P2-P3 in that
     * order.
     */
    private static List<List<Integer>> getAllTwoPairs(List<Integer> hand) {
        List<List<Integer>> result = new ArrayList<>();
        List<List<Integer>> listPairs = getAllOnePair(hand);
        int size = listPairs.size();

        if (size >= 2) {
            for (int i = 0; i < size; i++) {
                List<Integer> listA = listPairs.get(i);

                for (int j = size - 1; j > i; j--) {
                    boolean duplicate = false;
                    List<Integer> listB = listPairs.get(j);

                    for (Integer element : listB) {
                        if (listA.contains(element)) {
                            duplicate = true;
                            break;
                        }
                    }

                    if (!duplicate) {
                        List<Integer> listTmp = new ArrayList<>();
                        listTmp.addAll(listA);
                        listTmp.addAll(listB);
                        result.add(listTmp);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Picks the split to play among those with the highest point. Candidates at maxPoint are
     * ordered by the comparator below and grouped by their bottom-middle-top type triple. The last
     * entry of each group, the highest by the comparator, goes into listPick, and one of those is
     * chosen uniformly at random. For example, best candidates with types 6-1-0 and 5-2-1 each get
     * a one-in-two chance. An empty input returns null.
     */
    private BotInfoCompare getBestInfoCompare(List<BotInfoCompare> listInfoCompare) {
        List<BotInfoCompare> listInfoCompareBest = new ArrayList<>();
        List<BotInfoCompare> listPick = new ArrayList<>();
        double maxPoint = -1;

        // Find max point
        for (BotInfoCompare infoCompare : listInfoCompare) {
            if (infoCompare.getPoint() > maxPoint)
                maxPoint = infoCompare.getPoint();
        }

        // This sorts the caller's list in place. Collections.sort is stable, so entries that the
        // comparator below treats as equal keep this ascending order.
        Collections.sort(listInfoCompare, new InfoCompareSortASC());

        // Exact equality works here because maxPoint was widened from one of these same float
        // values.
        for (BotInfoCompare infoCompare : listInfoCompare) {
            if (infoCompare.getPoint() == maxPoint)
                listInfoCompareBest.add(infoCompare);
        }

        // Ascending order, so stronger splits end up later. The keys are point, then types bottom
        // to top, point2, point3, extra top-lead tie-breaks for two specific type triples, lead
        // values bottom to top, and finally the bottom card at slot 3.
        Collections.sort(listInfoCompareBest, new Comparator<BotInfoCompare>() {
            @Override
            public int compare(BotInfoCompare first, BotInfoCompare sec) {

                if (first.getPoint() < sec.getPoint()) {
                    return -1;
                } else if (first.getPoint() > sec.getPoint()) {
                    return 1;
                }

                if (first.getTypeBottom() < sec.getTypeBottom()) {
                    return -1;
                } else if (first.getTypeBottom() > sec.getTypeBottom()) {
                    return 1;
                }

                if (first.getTypeMiddle() < sec.getTypeMiddle()) {
                    return -1;
                } else if (first.getTypeMiddle() > sec.getTypeMiddle()) {
                    return 1;
                }

                if (first.getTypeTop() < sec.getTypeTop()) {
                    return -1;
                } else if (first.getTypeTop() > sec.getTypeTop()) {
                    return 1;
                }

                if (first.getPoint2() < sec.getPoint2()) {
                    return -1;
                } else if (first.getPoint2() > sec.getPoint2()) {
                    return 1;
                }

                if (first.getPoint3() < sec.getPoint3()) {
                    return -1;
                } else if (first.getPoint3() > sec.getPoint3()) {
                    return 1;
                }

                // Only when both candidates are two pair, two pair, pair does the top's lead come
                // before the bottom and middle leads.
                if (first.getTypeBottom() == 2 && first.getTypeMiddle() == 2 && first.getTypeTop() == 1
                        && sec.getTypeBottom() == 2 && sec.getTypeMiddle() == 2 && sec.getTypeTop() == 1) {

                    if (first.getValueTop() < sec.getValueTop()) {
                        return -1;
                    } else if (first.getValueTop() > sec.getValueTop()) {
                        return 1;
                    }
                } else if (first.getTypeBottom() == 5 && (first.getTypeMiddle() == 4) && first.getTypeTop() == 0) {
                    if ((sec.getTypeBottom() == 5 && (sec.getTypeMiddle() == 4) && sec.getTypeTop() == 0)) {
                        if (first.getValueTop() < sec.getValueTop()) {
                            return -1;
                        } else if (first.getValueTop() > sec.getValueTop()) {
                            return 1;
                        }
                    }
                }

                if (first.getValueBottom() < sec.getValueBottom()) {
                    return -1;
                } else if (first.getValueBottom() > sec.getValueBottom()) {
                    return 1;
                }

                if (first.getValueMiddle() < sec.getValueMiddle()) {
                    return -1;
                } else if (first.getValueMiddle() > sec.getValueMiddle()) {
                    return 1;
                }

                if (first.getValueTop() < sec.getValueTop()) {
                    return -1;
                } else if (first.getValueTop() > sec.getValueTop()) {
                    return 1;
                }

                // The sense is reversed here: the full house with the smaller card index at slot
                // 3, the first card after its three of a kind, sorts later and so is preferred.
                if (first.getTypeBottom() == 6 && sec.getTypeBottom() == 6) {
                    if (first.getCards().get(3) > sec.getCards().get(3)) {
                        return -1;
                    } else if (first.getCards().get(3) < sec.getCards().get(3)) {
                        return 1;
                    }
                }

                return 0;
            }
        });

        // A group ends where the type triple changes; the entry seen just before the change is the
        // last, and so the highest, of its group.
        BotInfoCompare infoCompareBest = null;
        for (BotInfoCompare infoCompare : listInfoCompareBest) {
            if (infoCompareBest != null && (infoCompareBest.getTypeBottom() != infoCompare.getTypeBottom() ||
                    infoCompareBest.getTypeMiddle() != infoCompare.getTypeMiddle() ||
                    infoCompareBest.getTypeTop() != infoCompare.getTypeTop())) {
                listPick.add(infoCompareBest);
            }

            infoCompareBest = infoCompare;
        }

        if (infoCompareBest != null) {
            listPick.add(infoCompareBest);
        }

        if (listPick.size() > 0) {
            // A new Random is created on each call, and the chosen split is returned by reference,
            // not copied.
            int random = new Random().nextInt(listPick.size());
            return listPick.get(random);
        }

        return null;
    }

    /**
     * Gives display names for bot types 0 to 9 and for the -1 from convertBotCombineType, and an
     * empty string for any other value.
     */
    public static String getCombineName(int combine) {
        String name;
        switch (combine) {
            case 1:
                name = "PAIR";
                break;
            case 2:
                name = "TWO PAIR";
                break;
            case 3:
                name = "3 OF A KIND";
                break;
            case 4:
                name = "STRAIGHT";
                break;
            case 5:
                name = "FLUSH";
                break;
            case 6:
                name = "FULL HOUSE";
                break;
            case 7:
                name = "4 OF A KIND";
                break;
            case 8:
                name = "STRAIGHT FLUSH";
                break;
            case 9:
                name = "ROYAL STRAIGHT FLUSH";
                break;
            case 0:
                name = "HIGH CARD";
                break;
            case -1:
                name = "NONE";
                break;
            default:
                name = "";
        }

        return name;
    }

    /**
     * Looks up MBBotStrategy.combinePoint by a key of the three bot types joined with dashes,
     * bottom first as callers pass them, so types 6, 1, 0 read key 6-1-0. A missing key scores 0.
     */
    private static float getCombinePoint(int type0, int type1, int type2) {
        if (MBBotStrategy.combinePoint.containsKey(type0 + "-" + type1 + "-" + type2)) {
            return MBBotStrategy.combinePoint.get(type0 + "-" + type1 + "-" + type2).floatValue();
        }

        return 0;
    }

    /**
     * Bot types 0 to 9 read their zone table and need zone 0, 1 or 2, because each table holds
     * only those keys and an absent value would fail when unboxed. Codes 10 to 13 read
     * SCORE_SPECIAL and ignore zone, and anything else gives 0.
     */
    private static int getCombineScore(int combine, int zone) {
        if (SCORE_COMBINE.containsKey(combine)) {
            return SCORE_COMBINE.get(combine).get(zone);
        }

        if (SCORE_SPECIAL.containsKey(combine)) {
            return SCORE_SPECIAL.get(combine);
        }

        return 0;
    }

    /**
     * Returns a fixed-size list backed by the array: set works, add and remove throw, and card
     * indexes used with it must lie in 0 to 51.
     */
    private static List<Integer> initListCardFlag() {
        Integer[] elements = new Integer[52];
        Arrays.fill(elements, FLAG_CARD_UNSELECTED);

        return Arrays.asList(elements);
    }

    /**
     * Marks each card of handOut; a repeated card simply marks the same index again.
     */
    private static List<Integer> initListCardFlagAndCount(List<Integer> handOut) {
        List<Integer> listCardHand = initListCardFlag();
        for (Integer idx : handOut) {
            listCardHand.set(idx, FLAG_CARD_SELECTED);
        }
        return listCardHand;
    }

    private static List<Integer> initListCardRank() {
        Integer[] elements = new Integer[MAX_RANK];
        Arrays.fill(elements, 0);

        return Arrays.asList(elements);
    }

    /**
     * Counts cards per rank; Card.getRank must return 0 to MAX_RANK - 1 for set to stay in range.
     */
    private static List<Integer> initListCardRankAndCount(List<Integer> handOut) {
        List<Integer> listCardRank = initListCardRank();
        for (Integer idx : handOut) {
            int rank = Card.getRank(idx);
            listCardRank.set(rank, listCardRank.get(rank) + 1);
        }
        return listCardRank;
    }

    private static List<Integer> initListCardSuit() {
        Integer[] elements = new Integer[MAX_SUIT];
        Arrays.fill(elements, 0);

        return Arrays.asList(elements);
    }

    /**
     * Counts cards per suit; Card.getSuit must return 0 to MAX_SUIT - 1.
     */
    private static List<Integer> initListCardSuitAndCount(List<Integer> handOut) {
        List<Integer> listCardSuit = initListCardSuit();
        for (Integer idx : handOut) {
            int suit = Card.getSuit(idx);
            listCardSuit.set(suit, listCardSuit.get(suit) + 1);
        }
        return listCardSuit;
    }

    /**
     * Checks the two auto-win layouts on the hand in its current order, with bottom 0-4, middle
     * 5-9 and top 10-12. The dragon straight is tested first, and the six-pair check runs only
     * when it fails. hand must hold at least 13 cards for these subList calls.
     */
    private static boolean isAutoWin(List<Integer> hand) {

        List<Integer> listCard2 = hand.subList(10, 13);
        List<Integer> listCard1 = hand.subList(5, 10);
        List<Integer> listCard0 = hand.subList(0, 5);

        boolean check = GameRules.IsAutoWin_DragonStraight(listCard0, listCard1, listCard2);

        if (check) {
            GameRules.IsFlush(hand, true);
        } else {
            check = GameRules.IsAutoWin_SixPair(listCard0, listCard1, listCard2);
        }

        return check;
    }

    /**
     * Types 7, 8 and 9 end a type loop in run once a non-empty list of that type has been
     * processed, so lower types are never tried after them.
     */
    private static boolean isBreak(int type) {
        return type == 9 || type == 8 || type == 7;
    }

    /**
     * Returns true when the two lists share at least one card; null or empty input counts as no
     * overlap.
     */
    private static boolean isDuplicate(List<Integer> tmpListCard, List<Integer> checkList) {
        if (tmpListCard == null
                || checkList == null
                || tmpListCard.size() <= 0
                || checkList.size() <= 0)
            return false;

        for (Integer c : tmpListCard) {
            if (checkList.contains(c))
                return true;
        }

        return false;
    }

    /**
     * Writes listCard[i] into handOut at indexs[i], so listCard needs at least as many entries as
     * indexs. listCard must be a separate copy, because a view of handOut could return slots that
     * were already written.
     */
    private static void replace(List<Integer> indexs, List<Integer> listCard, List<Integer> handOut) {
        int i = 0;
        for (Integer index : indexs) {
            handOut.set(index, listCard.get(i));
            i++;
        }
    }

    /**
     * Finds the hand's type through GameRules and then reorders the hand by that type.
     */
    public static List<Integer> sortCardFollowCombine(List<Integer> bestCards) {
        int combine = GameRules.GetTypeBranch(bestCards, false);
        combine = convertBotCombineType(combine);

        return sortCardFollowCombine(bestCards, combine);
    }

    /**
     * Returns the hand with its strongest combine of the given type first, followed by the other
     * cards in their bestCards order. The generators run on a LinkedList copy, and the first
     * combine they return is used because they list high ranks first. For example, a five-card
     * hand with one pair returns the pair, higher suit first, then the other three cards. Type 0
     * just sorts high to low.
     */
    public static List<Integer> sortCardFollowCombine(List<Integer> bestCards, int combine) {
        List<Integer> tmp = new LinkedList<>(bestCards);
        List<List<Integer>> lstBest;

        switch (combine) {
            case 0:
                Card.sortDesc(tmp);

                lstBest = new LinkedList<>();
                lstBest.add(tmp);
                break;
            case 1:
                lstBest = getAllOnePair(tmp);
                break;
            case 2:
                lstBest = getAllTwoPairs(tmp);
                break;
            case 3:
                lstBest = getAllThreeOfAKind(tmp);
                break;
            case 4:
                lstBest = getAllStraight(tmp);
                break;
            case 5:
                lstBest = getAllFlush(tmp);
                break;
            case 6:
                lstBest = getAllFullHouse(tmp);
                break;
            case 7:
                lstBest = getAllFourOfAKind(tmp);
                break;
            case 8:
                lstBest = getAllStraightFlush(tmp);
                break;
            case 9:
                lstBest = getAllRoyalStraightFlush(tmp);
                break;
            default:
                lstBest = null;
        }

        // The returned list is the generator's own combine list, extended in place with the
        // remaining cards.
        List<Integer> result = lstBest.get(0);
        for (Integer element : bestCards) {
            if (!result.contains(element))
                result.add(element);
        }

        return result;
    }

    /**
     * Returns true when both lists hold the same cards in any order; sorting copies leaves the
     * inputs untouched. A size mismatch throws AssertionError instead of returning false.
     */
    private static boolean verifyCard(List<Integer> list1, List<Integer> list2) {
        int len;
        List<Integer> tmp1 = new ArrayList<>(list1);
        List<Integer> tmp2 = new ArrayList<>(list2);

        if (tmp1.size() != (len = tmp2.size()))
            throw new AssertionError("RESULT WRONG SIZE");

        Card.sortAsc(tmp1);
        Card.sortAsc(tmp2);

        for (int i = 0; i < len; i++) {
            if (tmp1.get(i) != tmp2.get(i)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the 13 cards split as bottom 0-4, middle 5-9 and top 10-12. It returns the sorted
     * input list itself on an auto-win or when no split survives.
     */
    @Override
    public List<Integer> run(final List<Integer> originalCards) {
        GameDefines.DBG("BOT AI HP");

        // These hold the lowest combine type each hand's loop will try.
        int minMiddleType;
        int minBottomType;
        int minTopType;

        // This sort and the auto-win sort below reorder the caller's list. The leftover lists
        // taken from it keep this high-to-low order, so fillHighCard deals the highest leftover
        // cards first.
        Card.sortDesc(originalCards);

        // Many three of a kind and no four of a kind: only search from three of a kind up
        if (getAllCombine(originalCards, 3).size() >= 4
                && getAllCombine(originalCards, 7).size() == 0) {
            // Four or more three-card sets with no four-card set means at least four ranks hold
            // exactly three cards, which is 12 of the 13 cards, so every hand then has to be at
            // least three of a kind.
            minMiddleType = 3;
            minBottomType = 3;
            minTopType = 3;
        } else {
            minMiddleType = 1;
            minBottomType = 1;
            minTopType = 1;
        }

        // An auto-win returns before any search; the result is the input list itself, sorted high
        // to low again.
        if (isAutoWin(originalCards)) {
            Card.sortDesc(originalCards);
            return originalCards;
        }

        // Collects the candidate splits found by the search; each one holds its own copy of the
        // cards.
        List<BotInfoCompare> listInfoCompare = new ArrayList<>();

        // Working lists reused across iterations: hand0Out holds the cards left after the bottom,
        // hand1Out those left after the middle, and listCardRestOut those left after the top. Each
        // is cleared and refilled before use and is never kept between candidates.
        List<Integer> listCardRestOut = new ArrayList<>();
        List<Integer> hand0Out = new ArrayList<>();
        List<Integer> hand1Out = new ArrayList<>();

        List<Integer> listChi0 = new ArrayList<>();
        List<Integer> listChi1 = new ArrayList<>();
        List<Integer> listChi2 = new ArrayList<>();
        // tmpCards joins the three hands in bottom-middle-top order. It is reused for every split,
        // so addInfoCompare copies it.
        List<Integer> tmpCards = new ArrayList<>();

        // listChi0, listChi1 and listChi2 hold bottom, middle and top in that order.
        List<List<Integer>> listBottom;
        // foreach combine of the bottom hand
        for (int typeBottom = 9; typeBottom >= minBottomType; typeBottom--) {
            // Bottom types run from 9 down. A type with no combines is skipped by continue, so it
            // never reaches the isBreak check.
            listBottom = getAllCombine(originalCards, typeBottom);
            if (listBottom.size() <= 0) {
                continue;
            }

            for (List<Integer> chiBottom : listBottom) {

                if (chiBottom.size() <= 0) {
                    continue;
                }

                // removeAll drops the bottom's cards, and hand0Out keeps the high-to-low order of
                // originalCards.
                hand0Out.clear();
                hand0Out.addAll(originalCards);
                hand0Out.removeAll(chiBottom);

                boolean foundMiddle = false;
                List<List<Integer>> listMiddle;

                // Middle types start at the bottom's type, so the middle never has a higher type;
                // when the types are equal, the middle must still lose to the bottom in
                // compareTwoCards.
                for (int typeMiddle = typeBottom; typeMiddle >= minMiddleType; typeMiddle--) {
                    listMiddle = getAllCombine(hand0Out, typeMiddle);
                    if (listMiddle.size() <= 0) {
                        continue;
                    }

                    for (List<Integer> chiMiddle : listMiddle) {
                        if (chiMiddle.size() <= 0) {
                            continue;
                        }

                        // Bottom and middle combine are duplicate
                        if (isDuplicate(chiMiddle, chiBottom)) {
                            continue;
                        }

                        // compareTwoCards returns 2 only when the bottom is stronger. A result of
                        // 1 or 0 means the middle would beat or match it, so this middle is
                        // dropped.
                        if (compareTwoCards(typeBottom, typeMiddle, chiBottom, chiMiddle) <= 1) {
                            continue;
                        }

                        hand1Out.clear();
                        hand1Out.addAll(hand0Out);
                        hand1Out.removeAll(chiMiddle);

                        // foundTop becomes true once any top combine passes the checks below, even
                        // if its padded split later fails checkValid or is a duplicate.
                        boolean foundTop = false;

                        List<List<Integer>> listTop;
                        int startTopType;

                        // The top has three cards, so its type is capped at three of a kind, and
                        // two pair (type 2) is skipped below because it needs four cards.
                        if (typeMiddle > 3) {
                            startTopType = 3;
                        } else {
                            startTopType = typeMiddle;
                        }

                        for (int typeTop = startTopType; typeTop >= minTopType; typeTop--) {
                            if (typeTop == 2) continue;

                            listTop = getAllCombine(hand1Out, typeTop);
                            if (listTop.size() <= 0) {
                                continue;
                            }

                            for (List<Integer> chiTop : listTop) {
                                if (chiTop.size() <= 0) {
                                    continue;
                                }

                                if (isDuplicate(chiTop, chiMiddle) || isDuplicate(chiTop, chiBottom)) {
                                    continue;
                                }

                                if (compareTwoCards(typeMiddle, typeTop, chiMiddle, chiTop) <= 1) {
                                    continue;
                                }

                                // The cards left after all three combines, still high to low, are
                                // passed to fillHighCard.
                                listCardRestOut.clear();
                                listCardRestOut.addAll(hand1Out);
                                listCardRestOut.removeAll(chiTop);

                                listChi2.clear();
                                listChi2.addAll(chiTop);
                                listChi1.clear();
                                listChi1.addAll(chiMiddle);
                                listChi0.clear();
                                listChi0.addAll(chiBottom);

                                // fillHighCard pads the listChi lists in place; they are cleared
                                // and refilled for each split.
                                fillHighCard(listChi2, listChi1, listChi0, listCardRestOut);

                                tmpCards.clear();
                                tmpCards.addAll(listChi0);
                                tmpCards.addAll(listChi1);
                                tmpCards.addAll(listChi2);

                                // tmpCards is valid and has unduplicated
                                if (checkValid(tmpCards) && !checkDuplicateCombine(listInfoCompare, tmpCards)) {
                                    BotInfoCompare infoCompare = addInfoCompare(originalCards, typeTop, typeMiddle, typeBottom, tmpCards);
                                    if (infoCompare != null) {
                                        listInfoCompare.add(infoCompare);
                                    }
                                }

                                foundTop = true;
                            }
                        }

                        // With no usable top combine, the top is built only from hand1Out's
                        // leftover cards, highest first.
                        if (!foundTop) {
                            listChi2.clear();
                            listChi1.clear();
                            listChi1.addAll(chiMiddle);
                            listChi0.clear();
                            listChi0.addAll(chiBottom);

                            fillHighCard(listChi2, listChi1, listChi0, hand1Out);

                            tmpCards.clear();
                            tmpCards.addAll(listChi0);
                            tmpCards.addAll(listChi1);
                            tmpCards.addAll(listChi2);

                            // tmpCards is valid and has unduplicated
                            if (checkValid(tmpCards)) {
                                if (!checkDuplicateCombine(listInfoCompare, tmpCards)) {
                                    BotInfoCompare infoCompare = addInfoCompare(originalCards, 0, typeMiddle, typeBottom, tmpCards);
                                    if (infoCompare != null) {
                                        listInfoCompare.add(infoCompare);
                                    }
                                }
                            }
                        }

                        // Set for every middle combine that passes the overlap and strength
                        // checks, whatever happens to its tops.
                        foundMiddle = true;
                    }

                    // After a non-empty middle list of type 7 to 9, lower middle types are not
                    // tried for this bottom.
                    if (isBreak(typeMiddle)) {
                        break;
                    }
                }

                // CANNOT FIND COMBINATION MATCH condition
                if (!foundMiddle) {
                    listChi2.clear();
                    listChi1.clear();
                    listChi0.clear();

                    // The highest leftover card seeds the middle and the next one seeds the top
                    // before padding; at least eight cards remain here because the bottom holds at
                    // most five.
                    listChi0.addAll(chiBottom);
                    listChi1.add(hand0Out.remove(0));
                    listChi2.add(hand0Out.remove(0));

                    fillHighCard(listChi2, listChi1, listChi0, hand0Out);

                    tmpCards.clear();
                    tmpCards.addAll(listChi0);
                    tmpCards.addAll(listChi1);
                    tmpCards.addAll(listChi2);

                    // tmpCards is valid and has unduplicated
                    if (checkValid(tmpCards) && !checkDuplicateCombine(listInfoCompare, tmpCards)) {
                        BotInfoCompare infoCompare = addInfoCompare(originalCards, 0, 0, typeBottom, tmpCards);
                        if (infoCompare != null) {
                            listInfoCompare.add(infoCompare);
                        }
                    }
                }
            }

            // Once a bottom of type 7 or higher has been processed, lower bottom types are never
            // tried.
            if (isBreak(typeBottom)) {
                break;
            }
        }

        // Reorder each hand following its combine
        for (BotInfoCompare infoCompare : listInfoCompare) {

            // These are views into the candidate's own cards. All three sorted lists are built
            // before clear(), because clearing the backing list would invalidate these views.
            List<Integer> listCard0 = infoCompare.getCards().subList(0, 5);
            List<Integer> listCard1 = infoCompare.getCards().subList(5, 10);
            List<Integer> listCard2 = infoCompare.getCards().subList(10, 13);

            List<Integer> sort0 = sortCardFollowCombine(listCard0);
            List<Integer> sort1 = sortCardFollowCombine(listCard1);
            List<Integer> sort2 = sortCardFollowCombine(listCard2);

            infoCompare.getCards().clear();
            infoCompare.getCards().addAll(sort0);
            infoCompare.getCards().addAll(sort1);
            infoCompare.getCards().addAll(sort2);

            // Guards the bottom-middle-top layout that calculateInfoCompare and the caller rely
            // on.
            if (infoCompare.getCards().size() != 13) {
                throw new AssertionError("BOT SUMMIT WRONG SIZE");
            }
        }

        // This needs the combine-first order set above, because it reads each hand's first card as
        // its lead.
        calculateInfoCompare(listInfoCompare);

        BotInfoCompare bestInfoCompare = getBestInfoCompare(listInfoCompare);

        // When no candidate is found, the sorted input is returned as is.
        return bestInfoCompare == null ? originalCards : bestInfoCompare.getCards();
    }

    /**
     * Orders flushes strongest first: the higher rank at the first differing position wins, and
     * only when all ranks match does the higher suit at the first difference win. Both lists must
     * be the same length.
     */
    private static class CollectionFlushDESC implements Comparator<List<Integer>> {
        @Override
        public int compare(List<Integer> list1, List<Integer> list2) {

            int rank1;
            int rank2;

            for (int i = 0, len = list1.size(); i < len; i++) {
                rank1 = Card.getRank(list1.get(i));
                rank2 = Card.getRank(list2.get(i));

                if (rank1 < rank2)
                    return 1;

                if (rank1 > rank2)
                    return -1;
            }

            for (int i = 0, len = list1.size(); i < len; i++) {
                int suit1 = Card.getSuit(list1.get(i));
                int suit2 = Card.getSuit(list2.get(i));

                if (suit1 < suit2)
                    return 1;

                if (suit1 > suit2)
                    return -1;
            }

            return 0;
        }
    }

    /**
     * Sorts ascending by point, then by bottom, middle and top lead card index. getBestInfoCompare
     * uses it to set the order that its later stable sort keeps for ties.
     */
    private static class InfoCompareSortASC implements Comparator<BotInfoCompare> {
        @Override
        public int compare(BotInfoCompare one, BotInfoCompare another) {
            if (one.getPoint() < another.getPoint()) {
                return -1;
            } else if (one.getPoint() > another.getPoint()) {
                return 1;
            }

            if (one.getValueBottom() < another.getValueBottom()) {
                return -1;
            } else if (one.getValueBottom() > another.getValueBottom()) {
                return 1;
            }

            if (one.getValueMiddle() < another.getValueMiddle()) {
                return -1;
            } else if (one.getValueMiddle() > another.getValueMiddle()) {
                return 1;
            }

            if (one.getValueTop() < another.getValueTop()) {
                return -1;
            } else if (one.getValueTop() > another.getValueTop()) {
                return 1;
            }

            return 0;
        }
    }
}
