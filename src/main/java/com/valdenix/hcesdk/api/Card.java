/*
 * Holds four string details of a payment card (number, bank name, card type and inst number), set
 * through the constructor or the setters with no checks, so any of them may be null or empty.
 */
package com.valdenix.hcesdk.api;

public class Card {
	private String	cardNum;
	private String	bankName;
	private String	cardType;
	private String	instNumber;


	/**
	 * Each argument goes through its setter, so a setter given checks later would also apply here.
	 */
	public Card(String cardNum, String bankName, String cardType, String instNumber) {
		setCardNum(cardNum);
		setBankName(bankName);
		setCardType(cardType);
		setInstNumber(instNumber);
	}

	public String getBankName() {
		return bankName;
	}

	public String getCardNum() {
		return cardNum;
	}

	public String getCardType() {
		return cardType;
	}

	public String getInstNumber() {
		return instNumber;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setInstNumber(String instNumber) {
		this.instNumber = instNumber;
	}

}
