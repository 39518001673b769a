/*
 * Holds the hand types, lead values and points of one candidate arrangement, together with its
 * card list. Each score field has a plain getter and setter. The card list is fixed at
 * construction and only read. specCase can only be written, since this class has no getter for it.
 */
package org.cocos2dx.cpp.MBAI;

import java.util.List;

/**
 * One candidate arrangement: the type and lead value of each hand, its points, and its 13 cards
 * (bottom 0-4, middle 5-9, top 10-12).
 */
public class BotInfoCompare {
    private int typeTop;
    private int typeMiddle;
    private int typeBottom;
    private int valueTop;
    private int valueMiddle;
    private int valueBottom;
    private float point;
    /**
     * point2 and point3 are not constructor arguments, so they stay 0 until their setters are
     * called.
     */
    private float point2;
    private float point3;
    /**
     * Written through setSpecCase but never read here.
     */
    private int specCase;
    /**
     * Only the reference is final: the constructor keeps the caller's list itself, so changes made
     * through it by any holder show here.
     */
    private final List<Integer> cards;

    /**
     * Types and values are passed top, middle, bottom, the reverse of the card list, which runs
     * bottom (0-4), middle (5-9), top (10-12).
     */
    public BotInfoCompare(int typeTop, int typeMiddle, int typeBottom, int valueTop, int valueMiddle, int valueBottom, float point, List<Integer> cards) {
        this.typeTop = typeTop;
        this.typeMiddle = typeMiddle;
        this.typeBottom = typeBottom;
        this.valueTop = valueTop;
        this.valueMiddle = valueMiddle;
        this.valueBottom = valueBottom;
        this.point = point;
        this.cards = cards;
    }

    public int getTypeTop() {
        return typeTop;
    }

    public void setTypeTop(int typeTop) {
        this.typeTop = typeTop;
    }

    public int getTypeMiddle() {
        return typeMiddle;
    }

    public void setTypeMiddle(int typeMiddle) {
        this.typeMiddle = typeMiddle;
    }

    public int getTypeBottom() {
        return typeBottom;
    }

    public void setTypeBottom(int typeBottom) {
        this.typeBottom = typeBottom;
    }

    public int getValueTop() {
        return valueTop;
    }

    public void setValueTop(int valueTop) {
        this.valueTop = valueTop;
    }

    public int getValueMiddle() {
        return valueMiddle;
    }

    public void setValueMiddle(int valueMiddle) {
        this.valueMiddle = valueMiddle;
    }

    public int getValueBottom() {
        return valueBottom;
    }

    public void setValueBottom(int valueBottom) {
        this.valueBottom = valueBottom;
    }

    public float getPoint() {
        return point;
    }

    public void setPoint(float point) {
        this.point = point;
    }

    public float getPoint2() {
        return point2;
    }

    public void setPoint2(float point2) {
        this.point2 = point2;
    }

    public float getPoint3() {
        return point3;
    }

    public void setPoint3(float point3) {
        this.point3 = point3;
    }

    public void setSpecCase(int specCase) {
        this.specCase = specCase;
    }

    /**
     * The stored list itself, not a copy.
     */
    public List<Integer> getCards() {
        return cards;
    }
}
