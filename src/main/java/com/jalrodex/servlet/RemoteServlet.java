/*
 * Dispatches each POST by reflection, and only methods declared on the runtime subclass itself are
 * candidates, not inherited ones; if several overloads match, the last one getDeclaredMethods
 * lists wins, in an order Java does not fix. An exception thrown by the invoked method arrives
 * wrapped in InvocationTargetException and leaves as a ServletException, and a null result is
 * written as a serialized null.
 */
package com.jalrodex.servlet;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 远程调用：POST到 servlet路径/方法名，请求体为一个Java序列化的参数，调用子类中同名的public方法，
 * 返回Java序列化的结果。没有该方法时返回404。
 */
public abstract class RemoteServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		// Without path info the name is empty and matches nothing, giving 404; otherwise
		// substring(1) drops the slash, so /smsProcess gives smsProcess.
		String name = req.getPathInfo() == null ? "" : req.getPathInfo().substring(1);
		Method method = null;
		for (Method m : getClass().getDeclaredMethods()) {
			if (m.getName().equals(name) && Modifier.isPublic(m.getModifiers()) && m.getParameterTypes().length == 1) {
				method = m;
			}
		}
		if (method == null) {
			resp.sendError(HttpServletResponse.SC_NOT_FOUND, name);
			return;
		}
		try {
			Object arg = new ObjectInputStream(req.getInputStream()).readObject();
			Object result = method.invoke(this, arg);
			resp.setContentType("application/x-java-serialized-object");
			ObjectOutputStream out = new ObjectOutputStream(resp.getOutputStream());
			out.writeObject(result);
			out.flush();
		} catch (ReflectiveOperationException e) {
			throw new ServletException(e);
		}
	}
}
