/*
 * Pairs code with countr; toString prints both fields.
 */
package com.lorroro.zxbb.ui.bean;

public class CountryCode {
    public String code;
    public String countr;

    @Override
    public String toString() {
        return "CountryCode{" +
                "code='" + code + '\'' +
                ", countr='" + countr + '\'' +
                '}';
    }
}
