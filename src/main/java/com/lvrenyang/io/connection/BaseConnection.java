/*
 * Default connection that is never open and whose read and write both return -1; it exposes
 * separate public read and write locks.
 */
package com.lvrenyang.io.connection;

import java.util.concurrent.locks.ReentrantLock;

public class BaseConnection {
	
	public final ReentrantLock readLock = new ReentrantLock();
	public final ReentrantLock writeLock = new ReentrantLock();
	
	public boolean isOpen() {
		return false;
	}

	public int read(byte[] data, int offset, int count, int timeoutread) {
		return -1;
	}

	public int write(byte[] data, int offset, int count) {
		return -1;
	}

}
