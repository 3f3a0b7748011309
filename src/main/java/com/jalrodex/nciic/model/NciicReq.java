/*
 * Carries a name and ID-card pair as a serializable value object that
 * MasClientServiceServlet.nciicProcess reads through the getters, turning nulls into empty strings
 * before building the check request. Equality and hashing both use the two fields, so requests
 * with equal strings behave as the same map key.
 */
package com.jalrodex.nciic.model;

import java.io.Serializable;

public class NciicReq implements Serializable,Cloneable {
	private static final long serialVersionUID = 7263456231070416215L;
	private String real_name;
    private String id_card;
    
	public NciicReq() {
	}
	public NciicReq(String real_name, String id_card) {
		this.real_name=real_name;
	    this.id_card=id_card;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		NciicReq other = (NciicReq) obj;
		if (id_card == null) {
			if (other.id_card != null)
				return false;
		} else if (!id_card.equals(other.id_card))
			return false;
		if (real_name == null) {
			if (other.real_name != null)
				return false;
		} else if (!real_name.equals(other.real_name))
			return false;
		return true;
	}
	public String getId_card() {
		return id_card;
	}
	public String getReal_name() {
		return real_name;
	}
	@Override
	public int hashCode() {
		// Hashes the same two fields equals compares, id_card first, with a null adding 0, so
		// equal requests always hash alike.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((id_card == null) ? 0 : id_card.hashCode());
		result = prime * result
				+ ((real_name == null) ? 0 : real_name.hashCode());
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
		builder.append("NciicReq [real_name=");
		builder.append(real_name);
		builder.append(", id_card=");
		builder.append(id_card);
		builder.append("]");
		return builder.toString();
	}
    
}
