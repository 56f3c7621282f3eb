/*
 * Room access to the express_company table, whose rows are split by an integer category. Writes
 * use REPLACE for single rows or lists. Deletes work by entity, by category, for the whole table,
 * or by express_id within a category. Lookups filter by category, an is_post flag, express_id or
 * name, so most callers pass the category they work in.
 */
package com.brirafen.admin.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brirafen.admin.db.entity.ExpressCompany

@Dao
interface ExpressCompanyDao {
    /**
     * Bulk form of the REPLACE insert; Kotlin resolves the overload by whether a list or a single
     * entity is passed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(expressCompany: List<ExpressCompany?>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(expressCompanies: ExpressCompany?)

    @Delete
    fun delete(expressCompanies: ExpressCompany?)

    @Query("delete from express_company")
    fun deleteAll()

    /**
     * Clears one category before it is reloaded, leaving rows of other categories in place.
     */
    @Query("delete from express_company where category = :category")
    fun deleteByCategory(category: Int)

    /**
     * Returns an empty list when no company has this category.
     */
    @Query("select * from express_company where category = :type")
    fun getExpressCompanyWithType(type: Int): List<ExpressCompany>

    /**
     * Room binds the Boolean isPost as 1 or 0 against the is_post column.
     */
    @Query("select * from express_company where category = :category and is_post =:isPost")
    fun getPostExpressCompany(category: Int, isPost: Boolean): List<ExpressCompany>?

    @Query("select * from express_company where express_id = :expressId")
    fun getExpressWithExpressId(expressId: String): ExpressCompany?

    @Query("select * from express_company where category = :category and express_id = :expressId")
    fun getExpressWithExpressIdAndCategory(expressId: String, category: Int): ExpressCompany?

    @Query("select * from express_company where category = :category and name = :expressName")
    fun getExpressWithExpressNameAndCategory(expressName: String, category: Int): ExpressCompany?

    @Query("delete from express_company where category = :category and express_id = :expressId")
    fun deleteExpressByExpressIdAndCategory(expressId: String, category: Int)
}
