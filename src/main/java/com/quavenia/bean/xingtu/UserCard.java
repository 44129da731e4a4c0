/*
 * Mutable bean that UserInfoStore stores as JSON under cardsdate and rebuilds on read. It holds a
 * date string, a list of ItemCard entries, four int counters, a sign flag and three selection
 * indexes.
 */
package com.quavenia.bean.xingtu;

import java.util.ArrayList;
import java.util.List;

public class UserCard {

    private String currDate;
    /**
     * Starts empty, so a fresh card, like the one getUserCard returns when nothing is stored,
     * gives an empty list rather than null; setCardList can still store null.
     */
    List<ItemCard> cardList = new ArrayList<>();
    /**
     * The primitive ints default to 0 and the flag to false when never set.
     */
    private int lianChouNum;
    private int shareNum;
    private int videoNum;
    private int chongNengNum;
    private boolean isSign;
    private int select1Index;
    private int select2Index;
    private int select3Index;

    public int getSelect1Index() {
        return select1Index;
    }

    public int getSelect2Index() {
        return select2Index;
    }

    public int getSelect3Index() {
        return select3Index;
    }

    public void setSelect1Index(int select1Index) {
        this.select1Index = select1Index;
    }

    public void setSelect2Index(int select2Index) {
        this.select2Index = select2Index;
    }

    public void setSelect3Index(int select3Index) {
        this.select3Index = select3Index;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }

    public int getLianChouNum() {
        return lianChouNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public int getChongNengNum() {
        return chongNengNum;
    }

    public void setLianChouNum(int lianChouNum) {
        this.lianChouNum = lianChouNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    public void setChongNengNum(int chongNengNum) {
        this.chongNengNum = chongNengNum;
    }


    public String getCurrDate() {
        return currDate;
    }

    public void setCurrDate(String currDate) {
        this.currDate = currDate;
    }


    /**
     * Returns the held list itself, so edits through it change this card and reach storage only
     * when the card is saved again.
     */
    public List<ItemCard> getCardList() {
        return this.cardList;
    }

    public void setCardList(List<ItemCard> itemCardList) {
        this.cardList = itemCardList;
    }
}
