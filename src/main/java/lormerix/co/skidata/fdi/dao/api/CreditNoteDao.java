/*
 * Declares an empty class with no fields or methods of its own.
 */
package lormerix.co.skidata.fdi.dao.api;

public class CreditNoteDao {
}
