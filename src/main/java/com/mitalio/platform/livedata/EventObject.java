/*
 * Holds one int event key together with a varargs argument array, both returned unchanged by
 * getters.
 */
package com.mitalio.platform.livedata;

public class EventObject  {
    private int key;
    private Object[] value;

    public EventObject(int key,Object...value){
        this.key=key;
        this.value=value;
    }

    public int getKey(){
        return key;
    }

    public Object[] getValue(){
        return value;
    }
}
