/*
 * Groups a seller's name with the items bought from it; it is serializable along with its
 * ArrayList of Merchandise, so a whole list of these passes as one Intent extra to ConfirmOrderUI.
 */
package cdv.yongchuan.mobilestation.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A seller with the items bought from it.
 */
public class Merchant implements Serializable {
    private int id;
    private String name;
    private ArrayList<Merchandise> merchandises;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<Merchandise> getMerchandises() {
        return merchandises;
    }

    public void setMerchandises(ArrayList<Merchandise> merchandises) {
        this.merchandises = merchandises;
    }
}
