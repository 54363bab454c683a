/*
 * Wraps an unbounded LinkedBlockingQueue. put adds to the tail without waiting for space, and get
 * blocks until an item is available. getRiderQueue hands out the live queue itself.
 */
package com.teldaren.com.tools.anim;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class WebpAnimQueue<T> {


    private BlockingQueue<T> queue;

    public WebpAnimQueue() {
        this.queue = new LinkedBlockingQueue<>();
    }

    /**
     * 往后添加
     */
    public void put(T t) throws InterruptedException {
        queue.put(t);
    }

    public T get() throws InterruptedException {
        return queue.take();
    }

    public boolean isQueueEmpty() {
        return queue.size() == 0;
    }

    public void release() {
        queue.clear();
    }


    public BlockingQueue<T> getRiderQueue(){
        return queue;
    }

}
