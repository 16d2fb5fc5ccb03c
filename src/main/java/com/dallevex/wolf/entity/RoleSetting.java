/*
 * Public-field holder for one role's settings: code, name, the int attributes comp and profession,
 * a raw skill list and four image strings, with a toString for logging.
 */
package com.dallevex.wolf.entity;

import java.util.List;

public class RoleSetting {

    public int code;
    public String name;
    public int comp;
    public int profession;
    public List skill;
    public String markIcon;
    public String markBg;
    public String img;
    public String smImg;

    @Override
    public String toString() {
        return "RoleSetting{" +
                "code=" + code +
                ", name='" + name + '\'' +
                ", profession=" + profession +
                ", comp=" + comp +
                ", skill=" + skill +
                ", markIcon='" + markIcon + '\'' +
                ", markBg='" + markBg + '\'' +
                ", img='" + img + '\'' +
                ", smImg='" + smImg + '\'' +
                '}';
    }
}
