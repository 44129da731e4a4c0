package com.quavenia.bean.xingtu;

/**
 * One collected letter card: index is the card's place among the nine (0 to 8), num how many the
 * user holds. Kept inside UserCard's JSON.
 */
public class ItemCard {

    private int index;

    /**
     * A primitive field, so a card whose count is absent from the JSON reads as 0.
     */
    private int num;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
