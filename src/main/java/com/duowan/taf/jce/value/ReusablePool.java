/*
 * Hands out idle instances from a synchronized bounded pool, creating new ones through the
 * subclass when the pool is empty and resetting them through the subclass before they are stored
 * again.
 */
package com.duowan.taf.jce.value;

/**
 * Object reuse to prevent frequent allocation
 */
public abstract  class ReusablePool<T> {
    
    protected final static String label = "a";
    
   private Pools.ObjectPool pool;
    
    /**
     * Without a size argument, at most 10 idle instances are retained.
     */
    public ReusablePool(){
        pool =  new Pools.SynchronizedPool<T>(10);
    }
    
    public ReusablePool(int poolSize){
        pool = new Pools.SynchronizedPool<T>(poolSize);
    }
    
    /**
     * Falls back to create when the pool has nothing idle.
     */
    public T get() {
        T t = (T) pool.get();
        if (t == null) {
            t = create();
        }
        return t;
    }
    
    /**
     * Resets before pooling; if the pool is full, add returns false and the instance is dropped.
     */
    public void put(T t) {
        reset(t);
        pool.add(t);
    }
    
    // Need to be implemented
    protected abstract T create();
    protected abstract void reset(T t);
}
