package com.bralatro.mcc.api.scriptprocessor.parser;

/**
 * Sends one e-mail of emailSize bytes through an SMTP server, over TLS when secure is set.
 */
public class EmailTest extends BaseTest
{
	public String hostName;
	public int port = 25;
	public int emailSize = 0;
	public String emailAddressFrom;
	public String emailAddressTo;
	public boolean secure = false;
	public String username;
	public String password;

	public String getHostName() { return hostName; }
	public void setHostName(String hostName) { this.hostName = hostName; }
	public int getPort() { return port; }
	public void setPort(String port) { this.port = tryParseInt(port); }
	public int getEmailSize() { return emailSize; }
	public void setEmailSize(String emailSize) { this.emailSize = tryParseInt(emailSize); }
	public String getEmailAddressFrom() { return emailAddressFrom; }
	public void setEmailAddressFrom(String emailAddressFrom) { this.emailAddressFrom = emailAddressFrom; }
	public String getEmailAddressTo() { return emailAddressTo; }
	public void setEmailAddressTo(String emailAddressTo) { this.emailAddressTo = emailAddressTo; }
	public boolean isSecure() { return secure; }
	public void setSecure(String secure) { this.secure = "true".equalsIgnoreCase(secure) || "1".equals(secure); }
	public String getUsername() { return username; }
	public void setUsername(String username) { this.username = username; }
	public String getPassword() { return password; }
	public void setPassword(String password) { this.password = password; }
}
