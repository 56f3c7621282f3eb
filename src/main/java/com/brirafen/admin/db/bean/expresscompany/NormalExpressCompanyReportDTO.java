/*
 * Package-private class with no fields or methods.
 */
package com.brirafen.admin.db.bean.expresscompany;

class NormalExpressCompanyReportDTO {
}
