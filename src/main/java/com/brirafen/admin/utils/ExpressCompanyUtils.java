/*
 * Prepares express companies for a letter-grouped list by dropping unnamed entries and setting
 * each remaining entry's group letter from the pinyin of its name.
 */
package com.brirafen.admin.utils;

import com.brirafen.admin.db.entity.ExpressCompany;

import java.util.Iterator;
import java.util.List;

public class ExpressCompanyUtils {

  /**
   * Changes the caller's list in place and returns that same list, so the list must support
   * removal through its iterator. Entries already in the common group keep their label.
   */
  public static List<ExpressCompany> sortCompanies(List<ExpressCompany> expressCompanies) {
    Iterator<ExpressCompany> iterator = expressCompanies.iterator();
    while (iterator.hasNext()) {
      ExpressCompany next = iterator.next();
      if (OrderValidator.isEmpty(next.getExpressName())) {
        iterator.remove();
      }
    }

    for (int i = 0; i < expressCompanies.size(); i++) {
      // Entries of the common-companies group keep their group label
      if (OrderValidator.isNotEmpty(expressCompanies.get(i).getLetters()) && expressCompanies.get(i).getLetters().equals("常用快递公司")) {
        continue;
      }

      String pingYin = PinyinUtils.toPinyin(expressCompanies.get(i).getExpressName());

      String sortString;
      // Only pinyin longer than one character yields a key, its uppercased first letter; shorter
      // or empty pinyin gives an empty key.
      if (OrderValidator.isNotEmpty(pingYin) && pingYin.length() > 1) {
        sortString = pingYin.substring(0, 1).toUpperCase();
      } else {
        sortString = "";
      }

      if (sortString.matches("")) {
        expressCompanies.get(i).setLetters(sortString);
      } else {
        expressCompanies.get(i).setLetters("#");
      }
    }

    return expressCompanies;
  }
}
