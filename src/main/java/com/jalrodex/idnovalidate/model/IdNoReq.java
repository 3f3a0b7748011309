/*
 * Holds a name and ID card number pair as a serializable value. Its equality and hash depend on
 * exactly those two fields, and either field may be null.
 */
package com.jalrodex.idnovalidate.model;

import java.io.Serializable;

/**
 * 发送给旷世的信息
 * 
 *
 */
public class IdNoReq implements Serializable,Cloneable{

	private static final long serialVersionUID = 1L;

	public IdNoReq(){}

	public IdNoReq(String real_name, String id_card) {
		this.real_name = real_name;
		this.id_card = id_card;
	}

	/**
	 * Two requests are equal only when they have the same runtime class and both fields match,
	 * with null matching only null. So an instance of a subclass never equals a plain IdNoReq.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (this.getClass() != obj.getClass())
			return false;
		IdNoReq other = (IdNoReq) obj;
		if (this.id_card == null) {
			if (other.id_card != null)
				return false;
		} else if (!this.id_card.equals(other.id_card))
			return false;
		if (this.real_name == null) {
			if (other.real_name != null)
				return false;
		} else if (!this.real_name.equals(other.real_name))
			return false;
		return true;
	}

	public String getId_card() {
		return this.id_card;
	}

	public String getReal_name() {
		return this.real_name;
	}

	/**
	 * Combines the same two fields that equals compares, using the usual multiply-by-31 form. With
	 * both fields null the result is 31 * (31 * 1 + 0) + 0 = 961.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (this.id_card == null ? 0 : this.id_card.hashCode());
		result = prime * result + (this.real_name == null ? 0 : this.real_name.hashCode());
		return result;
	}

	public void setId_card(String id_card) {
		this.id_card = id_card;
	}

	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("IdNoReq [real_name=");
		builder.append(this.real_name);
		builder.append(", id_card=");
		builder.append(this.id_card);
		builder.append("]");
		return builder.toString();
	}




	private String real_name;//姓名

	private String id_card;//身份证

}
