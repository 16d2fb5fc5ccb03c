/*
 * Carries the type code and tag of one encoded field header, and recycles instances through a
 * shared pool of at most 100 so each parse step can reuse one. Callers obtain a Head, let the
 * header reader fill it, then release it. Release zeroes both fields before the instance goes back
 * to the pool.
 */
package com.duowan.taf.jce.value;

import java.util.concurrent.atomic.AtomicInteger;

public class Head {

    public byte type;
    public int tag;

    public void reset() {
        type = 0;
        tag = 0;
    }

    /**
     * Returns an idle pooled instance when one exists, otherwise a newly created one.
     */
    public static Head obtain() {
        return HeadPool.getInstance().get();
    }
    public static void release(Head head) { 
        HeadPool.getInstance().put(head); 
    }
    
    
    private static class HeadPool extends ReusablePool<Head> {
        private AtomicInteger createCount = new AtomicInteger();
        private AtomicInteger recycleCount = new AtomicInteger();

        @Override
        protected Head create() {
            return newHead();
        }

        @Override
        protected void reset(Head t) {
            release(t);
        }
        
        private static final HeadPool INSTANCE = new HeadPool(100);
        
        public static HeadPool getInstance() {
            return INSTANCE;
        }
        
        private HeadPool(int size){
            super(size);
        }
        
        protected Head newHead() {
            return new Head();
        }
        protected void release(Head head) {
            recycleCount.incrementAndGet();
            if (head != null) {
                head.reset();
            }
        }
    }
}
