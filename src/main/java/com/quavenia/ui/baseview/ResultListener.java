/*
 * Reports either a cancellation or an int array of results.
 */
package com.quavenia.ui.baseview;

public interface ResultListener {
    public void onCancelled();
    public void onResult(int[] results);
}
