/*
 * Supplies fixed-capacity object pools: BoundedPool keeps returned instances in an array used as a
 * stack, and SynchronizedPool wraps get and add in one private lock so several threads can share
 * it.
 */
package com.duowan.taf.jce.value;

public class Pools {

    /**
     * get yields a pooled instance or null when empty, and add reports whether the instance was
     * kept.
     */
    public static interface ObjectPool<T> {
        public T get();
        public boolean add(T t);
    }
    
    private static final String poolName = BoundedPool.class.getSimpleName();
    
    public static class SynchronizedPool<T> extends BoundedPool<T> {
        private Object lock = new Object();
        public SynchronizedPool(int max) {
            super(max);
        }
        
        @Override
        public T get() {
            synchronized(lock) {
                return super.get();
            }
        }
        
        @Override
        public boolean add(T t) {
            synchronized(lock) {
                return super.add(t);
            }
        }
    }
    
    /**
     * Has no locking of its own; size counts the occupied slots at the front of items.
     */
    public static class BoundedPool<T> implements ObjectPool<T> {
        private final Object[] items;
        private int size;
        /**
         * A capacity of zero or less throws before the backing array is created.
         */
        public BoundedPool(int max) {
            if (max <= 0) {
                throw new RuntimeException("The max pool size must be > 0");
            }
            
            this.items = new Object[max];
        }
        
        /**
         * Pops the most recently added instance and clears its slot so the pool holds no reference
         * to it.
         */
        @Override
        public T get() {
            final int size = this.size;
            if (size > 0) {
                final int index = size - 1;
                final Object[] items = this.items;
                final Object t = items[index];
                items[index] = null;
                this.size = size - 1;
                return (T) t;
            } else {
                return null;
            }
        }
        /**
         * Throws when the same instance, compared by identity, is already pooled; when every slot
         * is full it returns false and keeps nothing.
         */
        @Override
        public boolean add(T t) {
            if (contains(t)) {
                throw new RuntimeException("Already in the pool!");
            }
            final int size = this.size;
            if (size < items.length) {
                items[size] = t;
                this.size = size + 1;
                return true;
            } else {
                return false;
            }
        }
        /**
         * Scans only the occupied slots by identity, so each add costs up to size comparisons.
         */
        private boolean contains(T t) {
            for (int i = 0; i < size; i++) {
                if (items[i] == t) {
                    return true;
                }
            }
            return false;
        }
    }
    
}
