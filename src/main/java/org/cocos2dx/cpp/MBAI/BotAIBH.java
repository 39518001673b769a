/*
 * Arranges a hand into three zones by exhaustive search: a bottom and a middle of up to five
 * cards, and a top of up to three. run sorts the hand with Card.sortDesc. For each bottom combine
 * type from 9 down to 3 it lists every candidate card set, then tries middle and top combines that
 * each rank strictly below the zone beneath them. Leftover cards fill the empty slots through
 * fillHighCard, and addInfoCompare scores each layout. A layout built only from disjoint pairs is
 * also added; the layouts are sorted with InfoCompareSortASC, the greatest is passed to
 * checkCaseHasPair, and its card list is returned.
 */
package org.cocos2dx.cpp.MBAI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class BotAIBH extends BotAI {

	/**
	 * Card indexes cover MAX_SUIT * MAX_RANK = 52 values, the size of the presence list; ranks run
	 * 0 to 12, and the generators walk from rank 12 downward so higher combines come first.
	 */
	private static final int MAX_SUIT = 4;
	private static final int MAX_RANK = 13;
	/**
	 * Entries of the 52-slot presence list built by initListCardFlagAndCount; a slot is SELECTED
	 * when that card index is in the list being searched.
	 */
	private static final int FLAG_CARD_UNSELECTED = 0;
	private static final int FLAG_CARD_SELECTED = 1;
	/**
	 * Per-zone bonus tables keyed 0 bottom, 1 middle, 2 top; addInfoCompare adds the looked-up
	 * bonus to the combine type number itself. The top entries for straights and above are never
	 * read by run, whose top search stops at type 3.
	 */
	private static final HashMap<Integer, Integer> SCORE_NORMAL = new HashMap<Integer, Integer>();
	private static final HashMap<Integer, Integer> SCORE_THREE_OF_A_KIND = new HashMap<Integer, Integer>();
	private static final HashMap<Integer, Integer> SCORE_STRAIGHT_OR_FLUSH = new HashMap<Integer, Integer>();
	private static final HashMap<Integer, Integer> SCORE_FULL_HOUSE = new HashMap<Integer, Integer>();
	private static final HashMap<Integer, Integer> SCORE_FOUR_OF_A_KIND = new HashMap<Integer, Integer>();
	private static final HashMap<Integer, Integer> SCORE_STRAIGHT_FLUSH = new HashMap<Integer, Integer>();
	private static final HashMap<Integer, Integer> SCORE_ROYAL_STRAIGHT_FLUSH = new HashMap<Integer, Integer>();
	private static final HashMap<Integer, HashMap<Integer, Integer>> SCORE_COMBINE = new HashMap<Integer, HashMap<Integer, Integer>>();
	/**
	 * Flat values for types 10 to 13; getCombineScore reads this table only when SCORE_COMBINE has
	 * no entry for the type.
	 */
	private static final HashMap<Integer, Integer> SCORE_SPECIAL = new HashMap<Integer, Integer>();
	static
	{
		// zone keys: 0 = bottom, 1 = middle, 2 = top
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

		// keys: combine type (0 = high card ... 9 = royal straight flush)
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

		// special hands, scored regardless of zone
		SCORE_SPECIAL.put(10, 12);
		SCORE_SPECIAL.put(11, 12);
		SCORE_SPECIAL.put(12, 12);
		SCORE_SPECIAL.put(13, 16);
	}

	/**
	 * Orders layouts ascending by total point, then by bottom, middle and top type and value in
	 * that order, so the best layout ends up last in run's sorted list.
	 */
	private static class InfoCompareSortASC implements Comparator<BotInfoCompare>
	{
		@Override
		public int compare(BotInfoCompare infoCompare0, BotInfoCompare infoCompare1)
		{
			if(infoCompare0.getPoint() < infoCompare1.getPoint()) return -1;
			if(infoCompare0.getPoint() > infoCompare1.getPoint()) return 1;

			if(infoCompare0.getTypeBottom() < infoCompare1.getTypeBottom()) return -1;
			if(infoCompare0.getTypeBottom() > infoCompare1.getTypeBottom()) return 1;
			if(infoCompare0.getValueBottom() < infoCompare1.getValueBottom()) return -1;
			if(infoCompare0.getValueBottom() > infoCompare1.getValueBottom()) return 1;

			if(infoCompare0.getTypeMiddle() < infoCompare1.getTypeMiddle()) return -1;
			if(infoCompare0.getTypeMiddle() > infoCompare1.getTypeMiddle()) return 1;
			if(infoCompare0.getValueMiddle() < infoCompare1.getValueMiddle()) return -1;
			if(infoCompare0.getValueMiddle() > infoCompare1.getValueMiddle()) return 1;

			if(infoCompare0.getTypeTop() < infoCompare1.getTypeTop()) return -1;
			if(infoCompare0.getTypeTop() > infoCompare1.getTypeTop()) return 1;
			if(infoCompare0.getValueTop() < infoCompare1.getValueTop()) return -1;
			if(infoCompare0.getValueTop() > infoCompare1.getValueTop()) return 1;

			// compare card by card
			int i = 0;
			// Final tiebreak, compared up to the shorter list: the layout with the smaller card
			// index at the first differing position sorts later, so it counts as greater.
			int len = infoCompare1.getCards().size();
			int leng = infoCompare0.getCards().size();
			for(; (i < leng && i < len) ; i++)
			{
                if(infoCompare0.getCards().get(i) < infoCompare1.getCards().get(i)) return 1;
                else
					if(infoCompare0.getCards().get(i) > infoCompare1.getCards().get(i)) return -1;
			}
			return 0;
		}
	}

	/**
	 * Sorts same-length card lists so higher ranks come first, comparing position by position; the
	 * suit loop breaks ties only when every rank matches. It reads list1 at each index of list0,
	 * so both lists must be at least that long.
	 */
	private static class CollectionFlushDESC implements Comparator<List<Integer>>
	{
		@Override
		public int compare(List<Integer> list0, List<Integer> list1)
		{
			int i = 0, len = list0.size();
			for(; i < len; ++i)
			{
				int rank0 = Card.getRank(list0.get(i));
				int rank1 = Card.getRank(list1.get(i));

				if(rank0 < rank1) return 1;
				else
					if(rank0 > rank1) return -1;
			}

			i = 0;
			len = list0.size();
			for (; i < len; ++i)
			{
				int suit0 = Card.getSuit(list0.get(i));
				int suit1 = Card.getSuit(list1.get(i));
				if (suit0 < suit1)
					return 1;
				else
					if (suit0 > suit1)
						return -1;
			}
			
			return 0;
		}		
	}

	/**
	 * Builds the layout's card list as bottom, middle, top, which gives positions 0-4, 5-9 and
	 * 10-12 for full zones. Each zone is worth its table bonus plus its type number. Example: a
	 * full house bottom gives 1 + 6 = 7, a flush middle 1 + 5 = 6 and a pair on top 1 + 1 = 2, for
	 * a point of 15.
	 */
	private static BotInfoCompare addInfoCompare(int typeTop, int typeMiddle, int typeBottom, List<Integer> cardTop, List<Integer> cardMiddle, List<Integer> cardBottom)
	{
		List<Integer> list = new ArrayList<Integer>();
		list.addAll(cardBottom);
		list.addAll(cardMiddle);
		list.addAll(cardTop);

		int point = getCombineScore(typeTop, 2);
		int pointMiddle = getCombineScore(typeMiddle, 1);
		int pointBottom = getCombineScore(typeBottom, 0);
		point += typeTop;
		pointMiddle += typeMiddle;
		pointBottom += typeBottom;

		// A high-card top scores nothing when the middle is also high card, or when its first
		// card's rank is below 9; e.g. a top led by rank 10 under a pair middle keeps 1 + 0 = 1.
		if (typeTop == 0 && typeMiddle == 0) point = 0;
		if (typeTop == 0 && Card.getRank(cardTop.get(0)) < 9) point = 0;

		point += pointMiddle;
		point += pointBottom;

		return new BotInfoCompare(typeTop, typeMiddle, typeBottom, cardTop.get(0), cardMiddle.get(0), cardBottom.get(0), point, list);
	}

	/**
	 * Works on the best layout's card list by position, using the bottom/middle/top offsets set by
	 * addInfoCompare. Each branch copies the needed slices into a new list before calling replace,
	 * so no write reads a slot that has already been overwritten.
	 */
	private static void checkCaseHasPair(BotInfoCompare infoCompare)
	{
		if(infoCompare.getTypeBottom() == 6)
		{
			if(infoCompare.getTypeMiddle() == 6 || infoCompare.getTypeMiddle() == 2 || infoCompare.getTypeMiddle() == 1)
			{
				List<Integer> list = infoCompare.getCards();
				debugCards("newListCard", infoCompare.getCards());
				List<Integer> card = new ArrayList<Integer>();
				// Full houses from getAllFullHouse are the three cards followed by the pair, so
				// positions 3 and 4 hold the bottom's pair.
				card.addAll(list.subList(3, 5));
				debugCards("newCard(3, 5)", card);
				if(infoCompare.getTypeMiddle() == 6)
				{
					card.addAll(list.subList(8, 10));
					replace(Arrays.asList(3, 4, 8, 9), card, infoCompare.getCards());
				}
				else
				{
					if(infoCompare.getTypeMiddle() == 2)
					{
						card.addAll(list.subList(5, 9));
						debugCards("newCard(5, 9)", card);
						replace(Arrays.asList(3, 4, 5, 6, 7, 8), card, infoCompare.getCards());
					}
					else
					{
						card.addAll(list.subList(5, 7));
						replace(Arrays.asList(3, 4, 5, 6), card, infoCompare.getCards());
					}
				}
			}
		}
		else
		{
			if(infoCompare.getTypeBottom() == 2 && infoCompare.getTypeMiddle() == 2)
			{
				if(infoCompare.getTypeTop() == 1)
				{
					List<Integer> list = infoCompare.getCards();
					List<Integer> card = new ArrayList<Integer>();
					card.addAll(list.subList(0, 4));
					card.addAll(list.subList(5, 9));
					replace(Arrays.asList(0, 1, 2, 3, 5, 6, 7, 8), card, infoCompare.getCards());
				}
				else
				{
					List<Integer> list = infoCompare.getCards();
					List<Integer> card = new ArrayList<Integer>();
					card.addAll(list.subList(2, 4));
					card.addAll(list.subList(7, 9));
					replace(Arrays.asList(2, 3, 7, 8), card, infoCompare.getCards());
				}
			}
			else
				if(infoCompare.getTypeBottom() == 2 && infoCompare.getTypeMiddle() == 1)
				{
					List<Integer> list = infoCompare.getCards();
					List<Integer> card = new ArrayList<Integer>();
					card.addAll(list.subList(2, 4));
					card.addAll(list.subList(5, 7));
					replace(Arrays.asList(2, 3, 5, 6), card, infoCompare.getCards());
				}
		}
		
		if(infoCompare.getTypeMiddle() == 2 && infoCompare.getTypeTop() == 1)
		{
			List<Integer> list = infoCompare.getCards();
			List<Integer> card = new ArrayList<Integer>();
			card.addAll(list.subList(5, 9));
			card.addAll(list.subList(10, 12));
			replace(Arrays.asList(5, 6, 7, 8, 10, 11), card, infoCompare.getCards());

			if(infoCompare.getTypeBottom() == 2 && infoCompare.getTypeMiddle() == 2)
			{
				List<Integer> list2 = infoCompare.getCards();
				List<Integer> card2 = new ArrayList<Integer>();
				card2.addAll(list2.subList(2, 4));
				card2.addAll(list2.subList(7, 9));
				replace(Arrays.asList(2, 3, 7, 8), card2, infoCompare.getCards());
			}
		}
		
		// When the bottom is above two pairs, the middle is two pairs and the top is high card
		// whose position-10 rank is at most 9, the middle's second pair moves up to the top. With
		// pair P at 7,8 and cards x,a,b,c at 9-12, the first replace writes P to 10,11. The second
		// then writes x to 12 and a,b,c to 7,8,9; both sources were copied before either write.
		if((infoCompare.getTypeBottom() > 2 && infoCompare.getTypeMiddle() == 2)
		&& (infoCompare.getTypeTop() == 0 && Card.getRank(infoCompare.getCards().get(10)) <= 9))
		{
			List<Integer> newListCard1 = infoCompare.getCards();
			List<Integer> onePair = new ArrayList<Integer>();
			onePair.addAll(newListCard1.subList(7, 9));
			debugCards("newListCard", newListCard1);
			debugCards("onePair(7, 9)", onePair);
			
			List<Integer> highCard = new ArrayList<Integer>();
			highCard.add(newListCard1.get(9));
			debugCards("highCard(9)", highCard);
			highCard.addAll(newListCard1.subList(10, 13));
			debugCards("highCard(10, 13)", highCard);
			
			debugCards("before infoCompare.getCards()(10,11)", infoCompare.getCards());
			replace(Arrays.asList(10, 11), onePair, infoCompare.getCards());
			debugCards("after infoCompare.getCards()(10,11)", infoCompare.getCards());
			debugCards("before infoCompare.getCards()(12, 7, 8, 9)", infoCompare.getCards());
			replace(Arrays.asList(12, 7, 8, 9), highCard, infoCompare.getCards());
			debugCards("after infoCompare.getCards()(12, 7, 8, 9)", infoCompare.getCards());
		}
	}

	/**
	 * Cartesian product that takes one card from each group 0..index, built recursively from the
	 * single empty set at index -1. Groups [[a,b],[c]] yield [a,c] and [b,c]. The result count is
	 * the product of the group sizes, so any empty group gives an empty result.
	 */
	private static List<List<Integer>> combinations(List<List<Integer>> allCardInRank, int index)
	{
		if (index == -1)
		{
			List<List<Integer>> ret = new ArrayList<List<Integer>>();
			ret.add(new ArrayList<Integer>());
			return ret;
		}
		
		List<List<Integer>> ret = combinations(allCardInRank, index - 1);
		List<List<Integer>> result = new ArrayList<List<Integer>>();
		List<Integer> listIndex = allCardInRank.get(index);
		int len = listIndex.size();
		for(int i = len - 1; i >= 0 ; --i)
		{
			int card = listIndex.get(i);
			int m = ret.size();
			for(int j = m - 1; j >= 0 ; --j)
			{
				List<Integer> newSet = new ArrayList<Integer>();
				newSet.addAll(ret.get(j));
				newSet.add(card);
				result.add(newSet);
			}
		}
		
		return result;
	}

	/**
	 * Appends every remain-sized subset of allCardInRank from position start onward, keeping list
	 * order. temp is shared across calls, so each finished subset is copied into a new list.
	 * maxIndex leaves enough cards for the remaining slots; choosing 3 from 4 cards yields 4
	 * subsets.
	 */
	private static void combinations(List<Integer> allCardInRank, int remain, int start, Integer[] temp, List<List<Integer>> result)
	{
		if (remain == 0)
		{
			result.add(new ArrayList<Integer>(Arrays.asList(temp)));
			return;
		}
		
		int maxIndex = allCardInRank.size() - remain;
		for (int i = start; i <= maxIndex; ++i)
		{
			temp[temp.length - remain] = allCardInRank.get(i);
			combinations(allCardInRank, remain - 1, i + 1, temp, result);
		}
	}
	
	/**
	 * Returns 1 when the first combine is weaker, 2 when it is stronger and 0 when it is fully
	 * equal. It compares type first, then rank position by position, then suit position by
	 * position. run keeps a pair of zones only on 2, so ties and stronger upper zones are skipped.
	 */
	private static int compareTwoCards(int type1, int type2, List<Integer> cards1, List<Integer> cards2)
	{
		if (type1 < type2) return 1;
		else
			if (type1 > type2) return 2;
		
		int i = 0, len = cards1.size();
		for (; i < len; ++i)
		{
			int value1 = Card.getRank(cards1.get(i));
			int value2 = Card.getRank(cards2.get(i));
			if (value1 < value2) return 1;
			else
				if (value1 > value2) return 2;
		}
		
		i = 0;
		len = cards1.size();
		for (; i < len; ++i)
		{
			int value1 = Card.getSuit(cards1.get(i));
			int value2 = Card.getSuit(cards2.get(i));
			if (value1 < value2) return 1;
			else
				if (value1 > value2) return 2;
		}
		
		return 0;
	}
	
	/**
	 * Moves cards from the front of all into top until it holds 3, then middle until 5, then
	 * bottom until 5, removing each card from all. all keeps the hand's sorted order, so the
	 * higher leftovers land in the upper zones. A zone stays short if all runs out.
	 */
	private static void fillHighCard(List<Integer> top, List<Integer> middle, List<Integer> bottom, List<Integer> all)
	{
		if(top.size() < 3)
		{
			int len2 = all.size();
			for(int i = 0 ; i < len2 ; ++i)
			{
				int card = all.remove(0);
				top.add(card);
				
				if(top.size() == 3) break;
			}
		}
		
		if(middle.size() < 5)
		{
			int len2 = all.size();
			for(int i = 0 ; i < len2 ; ++i)
			{
				int card = all.remove(0);
				middle.add(card);
				
				if(middle.size() == 5) break;
			}
		}
		
		if(bottom.size() < 5)
		{
			int len2 = all.size();
			for(int i = 0 ; i < len2 ; ++i)
			{
				int card = all.remove(0);
				bottom.add(card);
				
				if(bottom.size() == 5) break;
			}
		}
	}
	
	/**
	 * Any type without a case, such as 0, yields an empty list.
	 */
	private static List<List<Integer>> getAllCombine(List<Integer> allCard, int type)
	{
		List<List<Integer>> result = new ArrayList<List<Integer>>();

		switch (type)
		{
			case 1:
				result = getAllOnePair(allCard);
				break;
			case 2:
				result = getAllTwoPairs(allCard);
				break;
			case 3:
				result = getAllThreeOfAKind(allCard);
				break;
			case 4:
				result = getAllStraight(allCard);
				break;
			case 5:
				result = getAllFlush(allCard);
				break;
			case 6:
				result = getAllFullHouse(allCard);
				break;
			case 7:
				result = getAllFourOfAKind(allCard);
				break;
			case 8:
				result = getAllStraightFlush(allCard);
				break;
			case 9:
				result = getAllRoyalStraightFlush(allCard);
				break;
		}

		return result;
	}

	/**
	 * For each suit with at least five cards, collects that suit's cards from high rank to low and
	 * takes every five-card subset; six cards of one suit give 6 flushes. Lists equal to a
	 * straight flush are then removed, and the rest are sorted with CollectionFlushDESC.
	 */
	private static List<List<Integer>> getAllFlush(List<Integer> allCard)
	{
		List<List<Integer>> result = new ArrayList<List<Integer>>();
			
		if (allCard.size() < 5) return result;
		
		// init flag for list card
		List<Integer> listCardFlag = initListCardFlagAndCount(allCard);
		List<Integer> listCardSuitCount = initListCardSuitAndCount(allCard);
		
		List<List<Integer>> listCardInBeforePrune = new ArrayList<List<Integer>>();
		for(int suit = MAX_SUIT - 1; suit >= 0 ; --suit)
		{
			if(listCardSuitCount.get(suit) >= 5) // pitch ra cac co suit co it nhat 5 cay
			{				
				List<Integer> listCardInCurrentSuit = new ArrayList<Integer>();
				for(int rank = MAX_RANK - 1; rank >= 0 ; --rank)
				{	
					int index = Card.getIndex(rank, suit);
					if(listCardFlag.get(index) == FLAG_CARD_SELECTED) listCardInCurrentSuit.add(index);
				}
				combinations(listCardInCurrentSuit, 5, 0, new Integer[5], listCardInBeforePrune);
			}
		}
		
		List<List<Integer>> listStraightFlush = getAllStraightFlush(allCard);
		if(listStraightFlush.size() <= 0)
		{
			Collections.sort(listCardInBeforePrune, new CollectionFlushDESC());
			return listCardInBeforePrune;
		}
		
		// drop the flushes that are already straight flushes
		for(List<Integer> list1 : listCardInBeforePrune)
		{
			boolean isStraightFlush = false;
			for(List<Integer> list2 : listStraightFlush)
			{				
				if(list1.equals(list2))
				{
					isStraightFlush = true;
					break;
				}
			}
			
			if(isStraightFlush == false) result.add(list1);
		}
		
		Collections.sort(result, new CollectionFlushDESC());
		return result;
	}

	private static List<List<Integer>> getAllFourOfAKind(List<Integer> allCard)
	{
		return getAllSameRankCards(allCard, 4);
	}

	/**
	 * Pairs each three of a kind with every pair of a different rank. It walks the pair list from
	 * its end, which starts at the lowest rank, because pairs are generated high to low. Cards
	 * can't overlap because the ranks differ.
	 */
	private static List<List<Integer>> getAllFullHouse(List<Integer> allCard)
	{
		List<List<Integer>> result = new ArrayList<List<Integer>>();

		if(allCard.size() < 5) return result;
		
		List<List<Integer>> threeOfAKind = getAllThreeOfAKind(allCard);
		List<List<Integer>> pair = getAllOnePair(allCard);
		for(List<Integer> three : threeOfAKind)
		{
			int valueThree = Card.getRank(three.get(0));
			int len = pair.size() - 1;
			for(; len >= 0 ;--len)
			{
				List<Integer> twoPair = pair.get(len);
				int valueTwoPairs = Card.getRank(twoPair.get(0));
				if(valueThree == valueTwoPairs) continue;

				List<Integer> fullHouse = new ArrayList<Integer>();
				fullHouse.addAll(three);
				fullHouse.addAll(twoPair);
				result.add(fullHouse);
			}
		}

		return result;
	}

	private static List<List<Integer>> getAllOnePair(List<Integer> allCard)
	{
		return getAllSameRankCards(allCard, 2);
	}
	
	/**
	 * Unlike getAllOnePair, splits each rank's cards into consecutive twos from the highest suit,
	 * so no card appears twice. Four cards of a rank give two pairs; three give one pair and leave
	 * one card out.
	 */
	private static List<List<Integer>> getAllOnePairNoOverlap(List<Integer> allCard)
	{
		List<List<Integer>> result = new ArrayList<List<Integer>>();
			
		if (allCard.size() < 2) return result;
		
		// init flag for list card
		List<Integer> listCardFlag = initListCardFlagAndCount(allCard);
		List<Integer> listCardRankCount = initListCardRankAndCount(allCard);
		
		for(int rank = MAX_RANK - 1 ; rank >= 0 ; --rank)
		{
			if(listCardRankCount.get(rank) >= 2)
			{
				List<Integer> temp0 = new ArrayList<Integer>();
				for(int suit = MAX_SUIT - 1 ; suit >= 0 ; --suit)
				{
					int index = Card.getIndex(rank, suit);
					if(listCardFlag.get(index) == FLAG_CARD_SELECTED)
					{
						temp0.add(index);
						if(temp0.size() == 2)
						{
							result.add(temp0);
							temp0 = new ArrayList<Integer>();
						}
					}
				}
			}
		}
		
		return result;
	}

	/**
	 * Only ranks 12 down to 8 in one suit qualify, so each suit gives at most one result.
	 */
	private static List<List<Integer>> getAllRoyalStraightFlush(List<Integer> allCard)
	{
		List<List<Integer>> result = new ArrayList<List<Integer>>();

		if(allCard.size() < 5) return result;
		
		List<Integer> listCardFlag = initListCardFlagAndCount(allCard);
		List<Integer> listCardSuitCount = initListCardSuitAndCount(allCard);
		for(int suit = MAX_SUIT - 1 ; suit >= 0 ; --suit)
		{
			if(listCardSuitCount.get(suit) >= 5) // pitch ra cac co suit co it nhat 5 cay
			{
				List<Integer> listCardInCurrentSuit = new ArrayList<Integer>();
				for(int i = 0 ; i < 5 ; ++i)
				{
					int rank = MAX_RANK - 1 - i;
					int index = Card.getIndex(rank, suit);
					if(listCardFlag.get(index) == FLAG_CARD_SELECTED) listCardInCurrentSuit.add(index);
				}
				if(listCardInCurrentSuit.size() == 5) result.add(listCardInCurrentSuit);
			}
		}

		return result;
	}

	/**
	 * For each rank, from high to low, with at least type cards, gathers that rank's cards from
	 * suit 3 down to 0. Three cards of one rank with type 2 give 3 pairs.
	 */
	private static List<List<Integer>> getAllSameRankCards(List<Integer> allCard, int type)
	{
		List<List<Integer>> result = new ArrayList<List<Integer>>();

		if(allCard.size() < type) return result;
		
		// init flag for list card
		List<Integer> listCardFlag = initListCardFlagAndCount(allCard);
		List<Integer> listCardRankCount = initListCardRankAndCount(allCard);
		
		// loop all ranks from highest to lowest
		for(int rank = MAX_RANK - 1; rank >= 0 ; --rank)
		{
			if (listCardRankCount.get(rank) >= type)
			{
				List<Integer> temp0 = new ArrayList<Integer>();
				for (int suit = MAX_SUIT - 1 ; suit >= 0 ; --suit)
				{
					int index = Card.getIndex(rank, suit);
					if(listCardFlag.get(index) == FLAG_CARD_SELECTED) temp0.add(index);
				}
				
				int n = temp0.size();
				if(n > 0)
				{
					// With at most two matching cards, the count check means the group is exactly
					// the combine size, so it is added as is.
					if(n > 2)
						combinations(temp0, type, 0, new Integer[type], result);
					else
						result.add(temp0);
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Tries each straight from rank 12 down to rank 3. A straight topped by rank 3 wraps its fifth
	 * card to rank 12, giving ranks 3, 2, 1, 0, 12.
	 */
	private static List<List<Integer>> getAllStraight(List<Integer> allCard)
	{
		List<List<Integer>> result = new ArrayList<List<Integer>>();

		if(allCard.size() < 5) return result;
		
		List<Integer> listCardFlag = initListCardFlagAndCount(allCard);
		List<Integer> listCardRankCount = initListCardRankAndCount(allCard);

		for(int rank = MAX_RANK - 1 ; rank >= 3 ; --rank)
		{
			int orgRank = rank;
			//=============
			int straightCount = 0;
			for(int i = 0; i < 5 ; ++i)
			{
				int val = orgRank - i;
				val = (val >= 0 ? val : MAX_RANK - 1);
				if (listCardRankCount.get(val) <= 0) break;
				++straightCount;
			}
			
			if (straightCount == 5)
			{
				//=============
				for(int suit = MAX_SUIT - 1 ; suit >= 0 ; --suit)
				{
					straightCount = 0;
					for (int i = 0; i < 5; ++i)
					{
						int val = orgRank - i;
						val = (val >= 0 ? val : MAX_RANK - 1);
						int index = Card.getIndex(val, suit);
						if (listCardFlag.get(index) != FLAG_CARD_SELECTED) break;
						++straightCount;
						if (straightCount == 5) break;
					}
					//=============
					if (straightCount == 5) break; // bo di ca suit, vi da la straight flush
				}
				
				// Straights are listed only when no single suit covers all five ranks, so straight
				// flushes are left to their own generator. They are the cartesian product of each
				// rank's cards; two cards at one rank and one at the others give 2 straights.
				if(straightCount < 5)
				{
					List<List<Integer>> cardsByRank = new ArrayList<List<Integer>>();
					// collect the cards of every rank in the straight
					for(int i = 0; i < 5 ; ++i)
					{							
						int rank1 = orgRank - i;
						rank1 = (rank1 >= 0 ? rank1 : MAX_RANK - 1);
						List<Integer> temp0 = new ArrayList<Integer>();
						for(int suit = MAX_SUIT - 1 ; suit >= 0 ; --suit)
						{
							int index = Card.getIndex(rank1, suit);
							if(listCardFlag.get(index) == FLAG_CARD_SELECTED) temp0.add(index);
						}
						cardsByRank.add(temp0);
					}
					result.addAll(combinations(cardsByRank, cardsByRank.size() - 1));
				}
			}
		}
		
		return result;
	}

	/**
	 * Starting at rank 11 leaves out the 12-to-8 run, which getAllRoyalStraightFlush reports. Rank
	 * 3 wraps to include rank 12, as in getAllStraight.
	 */
	private static List<List<Integer>> getAllStraightFlush(List<Integer> allCard)
	{
		List<List<Integer>> result = new ArrayList<List<Integer>>();

		if(allCard.size() < 5) return result;
		
		List<Integer> listCardFlag = initListCardFlagAndCount(allCard);
		List<Integer> listCardSuitCount = initListCardSuitAndCount(allCard);
		for(int suit = MAX_SUIT - 1 ; suit >= 0 ; --suit)
		{
			if(listCardSuitCount.get(suit) >= 5) // pitch ra cac co suit co it nhat 5 cay
			{				
				for(int rank = MAX_RANK - 2; rank >= 3 ; --rank)
				{
					List<Integer> listCardInCurrentRank = new ArrayList<Integer>();
					for(int i = 0 ; i < 5 ; ++i)
					{
						int rank1 = rank - i;
						rank1 = (rank1 >= 0 ? rank1 : MAX_RANK - 1);
						int index = Card.getIndex(rank1, suit);
						if(listCardFlag.get(index) == FLAG_CARD_SELECTED) listCardInCurrentRank.add(index);
					}
					if(listCardInCurrentRank.size() == 5) result.add(listCardInCurrentRank);
				}
			}
		}

		return result;
	}
	
	private static List<List<Integer>> getAllThreeOfAKind(List<Integer> allCard)
	{
		return getAllSameRankCards(allCard, 3);
	}

	/**
	 * Joins every two pairs from getAllOnePair that share no card. Two pairs of one rank with
	 * disjoint cards count too, so four cards of one rank give 3 two-pair sets.
	 */
	private static List<List<Integer>> getAllTwoPairs(List<Integer> allCard)
	{
		List<List<Integer>> result = new ArrayList<List<Integer>>();

		List<List<Integer>> onePair = getAllOnePair(allCard);
		
		int len = onePair.size();
		if (len < 2) return result;
		
		for(int i = 0 ; i < len ; ++i)
		{
			List<Integer> list = onePair.get(i);
			for(int j = len - 1 ; j > i ; --j)
			{
				List<Integer> list2 = onePair.get(j);
				boolean isContain = false;
				for(int index : list2)
				{
					if(list.contains(index))
					{
						isContain = true;
						break;
					}
				}
				if(isContain) continue;
				
				List<Integer> twoPair = new ArrayList<Integer>();
				twoPair.addAll(list);
				twoPair.addAll(list2);
				result.add(twoPair);
			}
		}
		
		return result;
	}

	/**
	 * Looks up the per-zone bonus for types in SCORE_COMBINE, then the flat value in
	 * SCORE_SPECIAL, and returns 0 for any other type. zone must be 0, 1 or 2.
	 */
	private static int getCombineScore(int typeCombine, int zone)
	{
		int score = 0;
		if (SCORE_COMBINE.containsKey(typeCombine))
			score = SCORE_COMBINE.get(typeCombine).get(zone);
		else
			if (SCORE_SPECIAL.containsKey(typeCombine))
				score = SCORE_SPECIAL.get(typeCombine);

		return score;
	}

	/**
	 * Arrays.asList gives a fixed-size list backed by the array, so callers can set entries but
	 * cannot add or remove them.
	 */
	private static List<Integer> initListCardFlag()
	{
		Integer[] listCardFlag = new Integer[52];
		Arrays.fill(listCardFlag, FLAG_CARD_UNSELECTED);
		return Arrays.asList(listCardFlag);
	}

	private static List<Integer> initListCardFlagAndCount(List<Integer> allCard)
	{
		List<Integer> listCardFlag = initListCardFlag();
		for (int index : allCard) listCardFlag.set(index, FLAG_CARD_SELECTED);
		return listCardFlag;
	}

	private static List<Integer> initListCardRank()
	{
		Integer[] listRank = new Integer[MAX_RANK];
		Arrays.fill(listRank, 0);
		return Arrays.asList(listRank);
	}

	/**
	 * Counts the cards at each rank; a card index appearing twice in allCard is counted twice.
	 */
	private static List<Integer> initListCardRankAndCount(List<Integer> allCard)
	{
		List<Integer> listRank = initListCardRank();
		for (int index : allCard) listRank.set(Card.getRank(index), listRank.get(Card.getRank(index)) + 1);
		return listRank;
	}

	private static List<Integer> initListCardSuit()
	{
		Integer[] listSuit = new Integer[MAX_SUIT];
		Arrays.fill(listSuit, 0);
		return Arrays.asList(listSuit);
	}

	private static List<Integer> initListCardSuitAndCount(List<Integer> allCard)
	{
		List<Integer> listSuit = initListCardSuit();
		for (int index : allCard) listSuit.set(Card.getSuit(index), listSuit.get(Card.getSuit(index)) + 1);
		return listSuit;
	}

	// royal straight flush, straight flush or four of a kind
	private static boolean isBreak(int typeCombine)
	{
		// run tests this only after a zone type produced candidates, so no weaker type is searched
		// below a four of a kind or better.
		return typeCombine == 9
				|| typeCombine == 8
				|| typeCombine == 7;
	}

	/**
	 * True when the lists share any card; a null or empty list always gives false.
	 */
	private static boolean isDuplicate(List<Integer> cards1, List<Integer> cards2)
	{
		if (cards1 == null || cards2 == null || cards1.size() <= 0 || cards2.size() <= 0) return false;
		for (Integer card1 : cards1)
			if (cards2.contains(card1))
				return true;

		return false;
	}

	/**
	 * Writes dataReplace[i] to position indexes[i] of listCard, in order. dataReplace needs at least
	 * as many entries as indexes, and a position listed twice keeps the later value.
	 */
	private static void replace(List<Integer> indexes, List<Integer> dataReplace, List<Integer> listCard)
	{
		int i = 0;
		for (Integer index : indexes)
		{
			listCard.set(index, dataReplace.get(i));
			i++;
		}
	}

	/**
	 * Returns the greatest layout's cards, bottom first, as ordered by InfoCompareSortASC. It
	 * throws if no layout is produced at all, which happens when no combine of type 3 or higher
	 * and no pair is found.
	 */
	@Override
	public List<Integer> run(List<Integer> listCard)
	{
		Card.sortDesc(listCard);
		List<BotInfoCompare> infoCompareList = new ArrayList<BotInfoCompare>();
		// Bottom types below three of a kind are not searched here; the disjoint-pair layout after
		// this loop covers hands built only from pairs.
		for(int typeBottom = 9 ; typeBottom > 2 ; --typeBottom)
		{
			List<List<Integer>> listCardBottom = getAllCombine(listCard, typeBottom);
			if (listCardBottom.size() <= 0) continue;
			for (List<Integer> listCardBottomNum : listCardBottom)
			{
				int n = listCardBottomNum.size();
				if(n <= 0) continue;

				List<Integer> listCardTempCenter1 = new ArrayList<Integer>(listCard);
				listCardTempCenter1.removeAll(listCardBottomNum);

				// search combine middle
				boolean isEqualsBottomPossible = false;
				// The middle starts at the bottom's type, because compareTwoCards can still rank
				// an equal-type middle below the bottom by card ranks or suits.
				for(int typeMiddle = typeBottom ; typeMiddle > 0 ; --typeMiddle)
				{
					List<List<Integer>> listCardMiddle = getAllCombine(listCardTempCenter1, typeMiddle);
					if (listCardMiddle.size() <= 0) continue;
					for (List<Integer> listCardMiddleNum : listCardMiddle)
					{
						n = listCardMiddleNum.size();
						if(n <= 0) continue;
						if(isDuplicate(listCardMiddleNum, listCardBottomNum)) continue;
    					if(compareTwoCards(typeBottom, typeMiddle, listCardBottomNum, listCardMiddleNum) <= 1) continue;
						
						List<Integer> listCardTempTop1 = new ArrayList<Integer>(listCardTempCenter1);
						listCardTempTop1.removeAll(listCardMiddleNum);
						
						// search combine top
						boolean isEqualsBottomAndCenterPossible = false;
						// The top never goes above three of a kind; a middle of type 2 or lower
						// caps it at the middle's own type.
						int maxTopItem = (typeMiddle <= 3 ? typeMiddle : 3);
						for(int typeTop = maxTopItem ; typeTop > 0 ; --typeTop)
						{
							// the top zone cannot hold two pairs
							if (typeTop != 2)
							{
								List<List<Integer>> listCardTop = getAllCombine(listCardTempTop1, typeTop);
								if (listCardTop.size() <= 0) continue;
								for (List<Integer> listCardTopNum : listCardTop)
								{
									n = listCardTopNum.size();
									if(n <= 0) continue;
									if(isDuplicate(listCardTopNum, listCardMiddleNum)) continue;
									if(isDuplicate(listCardTopNum, listCardBottomNum)) continue;
    								if(compareTwoCards(typeMiddle, typeTop, listCardMiddleNum, listCardTopNum) <= 1) continue;

									List<Integer> listCardTempLast = new ArrayList<Integer>(listCardTempTop1);
				    				listCardTempLast.removeAll(listCardTopNum);
									// fillHighCard fills copies, so the combines stay as found
									// for the next candidates.
									List<Integer> listCardTopFill = new ArrayList<Integer>(listCardTopNum);
									List<Integer> listCardMiddleFill = new ArrayList<Integer>(listCardMiddleNum);
									List<Integer> listCardBottomFill = new ArrayList<Integer>(listCardBottomNum);
									fillHighCard(listCardTopFill, listCardMiddleFill, listCardBottomFill, listCardTempLast);
									infoCompareList.add(addInfoCompare(typeTop, typeMiddle, typeBottom, listCardTopFill, listCardMiddleFill, listCardBottomFill));
									isEqualsBottomAndCenterPossible = true;
								}
							}
						}
						
						// If no top combine fits, the top is filled with high cards and typed 0,
						// with the middle and bottom kept as found.
						if(!isEqualsBottomAndCenterPossible)
						{
							List<Integer> listCardTop = new ArrayList<Integer>();
							List<Integer> listCardMiddleFill = new ArrayList<Integer>(listCardMiddleNum);
							List<Integer> listCardBottomFill = new ArrayList<Integer>(listCardBottomNum);
							fillHighCard(listCardTop, listCardMiddleFill, listCardBottomFill, listCardTempTop1);
							infoCompareList.add(addInfoCompare(0, typeMiddle, typeBottom, listCardTop, listCardMiddleFill, listCardBottomFill));
						}
						isEqualsBottomPossible = true;
					}	
					
					if(isBreak(typeMiddle)) break;
				}
				
				// If no middle fits, the first two remaining cards go to the middle and the top as
				// their lead cards, and fillHighCard fills the rest.
				if(!isEqualsBottomPossible)
				{
					List<Integer> listCardTop = new ArrayList<Integer>();
					List<Integer> listCardMiddle = new ArrayList<Integer>();
					listCardMiddle.add(listCardTempCenter1.remove(0));
					listCardTop.add(listCardTempCenter1.remove(0));
					fillHighCard(listCardTop, listCardMiddle, listCardBottomNum, listCardTempCenter1);
					infoCompareList.add(addInfoCompare(0, 0, typeBottom, listCardTop, listCardMiddle, listCardBottomNum));
				}
			}
						
			if(isBreak(typeBottom)) break;
		}
		
		// Builds one extra layout from disjoint pairs, highest rank first. Two pairs go to bottom
		// and middle; three add one on top; four put two in the bottom and one each above. Five or
		// more give two each to bottom and middle and one to the top. A single pair leaves every
		// zone empty, so all cards are dealt as high cards.
		List<List<Integer>> listOnePair = getAllOnePairNoOverlap(listCard);
		int len = listOnePair.size();
		if (len > 0)
		{
			List<Integer> listCardTop = new ArrayList<Integer>();
			List<Integer> listCardMiddle = new ArrayList<Integer>();
			List<Integer> listCardBottom = new ArrayList<Integer>();
			if (len == 2)
			{
				listCardBottom = listOnePair.get(0);
				listCardMiddle = listOnePair.get(1);
			}
			else
			{
				if (len == 3)
				{
					listCardBottom = listOnePair.get(0);
					listCardMiddle = listOnePair.get(1);
					listCardTop = listOnePair.get(2);
				}
				else
				{
					if (len == 4)
					{
						listCardMiddle = listOnePair.get(0);
						listCardTop = listOnePair.get(1);
						listCardBottom = listOnePair.get(2);
						listCardBottom.addAll(listOnePair.get(3));
					}
					else
					{
						if (len >= 5)
						{
							listCardBottom = listOnePair.get(0);
							listCardBottom.addAll(listOnePair.get(1));
							listCardMiddle = listOnePair.get(2);
							listCardMiddle.addAll(listOnePair.get(3));
							listCardTop = listOnePair.get(4);
						}
					}
				}
			}
			// Types follow from the zone sizes before filling: 2 cards make a pair, 4 make two
			// pairs, otherwise 0.
			int typeTop = (listCardTop.size() == 2 ? 1 : 0);

			int typeMiddle = 0;
			if (listCardMiddle.size() == 2)
				typeMiddle = 1;
			if (listCardMiddle.size() == 4)
				typeMiddle = 2;

			int typeBottom = 0;
			if (listCardBottom.size() == 2)
				typeBottom = 1;
			if (listCardBottom.size() == 4)
				typeBottom = 2;

			List<Integer> listCardTemp = new ArrayList<Integer>(listCard);
			listCardTemp.removeAll(listCardTop);
			listCardTemp.removeAll(listCardMiddle);
			listCardTemp.removeAll(listCardBottom);

			fillHighCard(listCardTop, listCardMiddle, listCardBottom, listCardTemp);
			infoCompareList.add(addInfoCompare(typeTop, typeMiddle, typeBottom, listCardTop, listCardMiddle, listCardBottom));
		}
		
		// After the ascending sort the last layout is the best one; checkCaseHasPair may then move
		// cards within its list before it is returned.
		Collections.sort(infoCompareList, new InfoCompareSortASC());
		BotInfoCompare bestInfoCompare = infoCompareList.get(infoCompareList.size() - 1);
		
		checkCaseHasPair(bestInfoCompare);
		
		return bestInfoCompare.getCards();
	}
}
