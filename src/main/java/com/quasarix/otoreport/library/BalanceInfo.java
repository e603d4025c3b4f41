/*
 * Immutable holder for the nine text fields of the session's user row; the constructor sets each
 * one once and the getters only read it.
 */
package com.quasarix.otoreport.library;

/**
 * The member's session, as stored in the user row: member code, hidden menu codes ("|"-separated),
 * name, balance, commission, points, running text, phone number and password.
 */
public class BalanceInfo {
    private final String idMember;
    /**
     * Menu codes to hide, separated by "|", as in "86584|86599" from the tests; an empty string
     * hides nothing.
     */
    private final String menuCodes;
    private final String nama;
    private final String saldo;
    private final String komisi;
    private final String poin;
    private final String runningText;
    private final String number;
    private final String password;

    /**
     * Fills every field with an empty string, so an empty session still returns non-null values
     * from each getter.
     */
    public BalanceInfo() {
        this("", "", "", "", "", "", "", "", "");
    }

    public BalanceInfo(String idMember, String menuCodes, String nama, String saldo, String komisi,
                       String poin, String runningText, String number, String password) {
        this.idMember = idMember;
        this.menuCodes = menuCodes;
        this.nama = nama;
        this.saldo = saldo;
        this.komisi = komisi;
        this.poin = poin;
        this.runningText = runningText;
        this.number = number;
        this.password = password;
    }

    public String getIdMember() {
        return idMember;
    }

    public String getMenuCodes() {
        return menuCodes;
    }

    public String getNama() {
        return nama;
    }

    public String getSaldo() {
        return saldo;
    }

    public String getKomisi() {
        return komisi;
    }

    public String getPoin() {
        return poin;
    }

    public String getRunningText() {
        return runningText;
    }

    public String getNumber() {
        return number;
    }

    public String getPassword() {
        return password;
    }
}
