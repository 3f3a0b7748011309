package com.jalrodex.util;

/**
 * 令牌控制。
 */
public class TokenCtrl extends Thread {

	private int speed; // 令牌发送速度

	private int tokens; // 当前剩余令牌数

	private final Object lock = new Object(); // 等待令牌的锁

	/**
	 * 返回当前发送速度 return 每秒当前发送速度
	 */
	public int getSpeed() {
		return speed;
	}

	/**
	 * 获取一个令牌,如果没有则最多等待1秒
	 */
	public void getToken() {
		// With no tokens, this waits up to 1 second and takes one if the refill has come by then.
		synchronized (lock) {
			if (tokens <= 0) {
				try {
					lock.wait(1000);
					if (tokens > 0)
						tokens--;
				} catch (InterruptedException e) {
					// ignore
					return;
				}
			} else {
				tokens--;
				// Wakes other waiters only while tokens remain.
				if (tokens > 0)
					lock.notifyAll();
			}
		}
	}

	/**
	 * 获取一个或多个令牌,如果没有则最多等待1秒 return 返回实际获取的个数
	 */
	public int getToken(int need) {
		int taken = 0;
		if (need <= 0) {
			taken = need;
		}
		synchronized (lock) {
			if (tokens <= 0) {
				try {
					lock.wait(1000);
				} catch (InterruptedException e) {
					// ignore
				}
			} else {
				if (tokens >= need) {
					tokens -= need;
					if (tokens > 0)
						lock.notifyAll();
					taken = need;
				} else {
					taken = tokens;
					tokens = 0;
				}
			}
		}
		return taken;
	}

	public void run() {
		while (true) {
			synchronized (lock) {
				// Resets rather than adds, so unused tokens never carry over into the next second.
				tokens = speed;
				lock.notifyAll();
			}
			try {
				sleep(1000);
			} catch (InterruptedException e) {
				// ignore
			}
		}
	}

	/**
	 * 设置发送速度,即每秒能发出的令牌数
	 */
	public void setSpeed(int speed) {
		this.speed = speed;
	}
}
