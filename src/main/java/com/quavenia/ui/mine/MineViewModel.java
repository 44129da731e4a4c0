/*
 * ViewModel that holds a single LiveData text, set once in the constructor to a fixed placeholder
 * string.
 */
package com.quavenia.ui.mine;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MineViewModel extends ViewModel {

    private MutableLiveData<String> text;

    public MineViewModel() {
        text = new MutableLiveData<>();
        text.setValue("This is mine fragment");
    }

    public LiveData<String> getText() {
        return text;
    }
}
