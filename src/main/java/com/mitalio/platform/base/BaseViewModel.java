package com.mitalio.platform.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.LiveDataEvent;
import com.mitalio.platform.manager.DataRepository;

/**
 * Base view model present in hand-shake with all its extending classes
 * Provides Livedata event to all extending classes
 * Extends AndroidViewModel to get application context to all extending view models
 */
public class BaseViewModel extends AndroidViewModel {

    private LiveData<LiveDataEvent<EventObject>> mBroadcastEvent;


    public BaseViewModel(Application application) {
        super(application);
        // The broadcast LiveData is fetched once here, so getLiveDataEvent always returns the
        // reference taken at construction.
        mBroadcastEvent = DataRepository.getInstance().getBroadCastEvent();
    }


    public  LiveData<LiveDataEvent<EventObject>> getLiveDataEvent(){

     return mBroadcastEvent;

    }

}
