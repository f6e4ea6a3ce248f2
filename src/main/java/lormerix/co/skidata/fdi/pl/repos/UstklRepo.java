/*
 * Spring Data repository for Ustkl rows keyed by Byte, with one native query projecting tax
 * classes into TaxTarget.
 */
package lormerix.co.skidata.fdi.pl.repos;

import lormerix.co.skidata.fdi.pl.beans.Ustkl;
import lormerix.co.skidata.fdi.pl.targets.TaxTarget;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.NativeQuery;

public interface UstklRepo extends JpaRepository<Ustkl, Byte> {

    /**
     * CROSS APPLY pairs each class with one in-use rate row, so a class without one is dropped;
     * aliases id, name and value must match TaxTargetMapping.
     */
    @NativeQuery(value =
            "select u.UstklNr as id, u.UstklBez as [name], uz.UstSatz as [value]" +
            " from USTKL u cross apply (select top 1 * from USTKLUSTSATZ uz where uz.UstklNr = u.UstklNr and uz.WirdVerwendet = 1) uz",
            sqlResultSetMapping = "TaxTargetMapping"
    )
    List<TaxTarget> findTaxTargets();
}
