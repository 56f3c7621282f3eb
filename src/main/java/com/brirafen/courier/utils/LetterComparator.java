package com.brirafen.courier.utils;

import com.brirafen.admin.db.entity.ExpressCompany;

import java.util.Comparator;

/** Orders express companies by their group letter, A to Z, with "#" (no letter) last. */
public class LetterComparator implements Comparator<ExpressCompany> {
    @Override
    public int compare(ExpressCompany o1, ExpressCompany o2) {
        String l1 = o1.getLetters(), l2 = o2.getLetters();
        boolean n1 = l1 == null || "#".equals(l1), n2 = l2 == null || "#".equals(l2);
        if (n1 || n2) {
            return n1 == n2 ? 0 : (n1 ? 1 : -1);
        }
        return l1.compareTo(l2);
    }
}
