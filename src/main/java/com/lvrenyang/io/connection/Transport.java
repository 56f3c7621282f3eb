package com.lvrenyang.io.connection;

/**
 * Interface for communicating with a transport channel.
 */
public interface Transport {

	/**
	 * None of these report failure through a return value.
	 */
	public abstract void open();

	public abstract void close();

	public abstract void flush();

}
