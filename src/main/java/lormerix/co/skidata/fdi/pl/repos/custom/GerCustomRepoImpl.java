/*
 * Runs the Ger custom queries as native SQL Server through an EntityManager on the plUnitName
 * unit. findValidations appends one filter per supplied argument, then binds parameters under the
 * same checks, so both sets of checks must stay in step.
 */
package lormerix.co.skidata.fdi.pl.repos.custom;

import lormerix.co.skidata.fdi.pl.targets.GerValidationTarget;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;
import jakarta.persistence.Query;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class GerCustomRepoImpl implements GerCustomRepo {

    @PersistenceContext(unitName = "plUnitName")
    private EntityManager em;

    @SuppressWarnings("unchecked")
    @Override
    public List<GerValidationTarget> findValidations(Date f0, Date f1, String park) {
        // Only rows with IstStorniert=0 count, and the left joins keep rows with no device or
        // park, giving a null park.
        String strQuery = "select v.Bez as vname, p.PhBez as park,count(*) as quant, sum(vz.Betrag) as importe, convert(varchar(10),convert(date,vz.Ztpkt)) as fecha" +
                " from VERGBZLG vz inner join VERG v on v.VergNr=vz.VergNr left join GER g on g.GerNr = vz.GerNr left JOIN PH p on p.PhNr=g.PhNr where vz.IstStorniert=0";

        String where = "";

        if(f0 != null) {
            where += " and vz.Ztpkt >= :f0";
        }

        if(f1 != null){
            where += " and vz.Ztpkt <= :f1";
        }

        if(park != null && !park.isEmpty()){
            where += " and p.PhBez like :park";
        }

        strQuery = strQuery + where +
                " group by v.Bez,p.PhBez,convert(date,vz.Ztpkt)";


        // The aliases vname, park, quant, importe and fecha must match GerValidationMapping.
        Query query = em.createNativeQuery(strQuery, "GerValidationMapping");

        if(f0 != null){
            query.setParameter("f0", f0);
        }

        if(f1 != null){
            query.setParameter("f1", f1);
        }

        if(park != null && !park.isEmpty()){
            // The % wrapping makes a substring match, so 'Norte' matches 'Parque Norte'.
            query.setParameter("park", "%" + park + "%");
        }

        return query.getResultList();
    }

    @SuppressWarnings("unchecked")
    @Override
    public List findIntercomInfo(List<Integer> ids) {
        // Returns untyped rows of the latest Time and DeviceNo for event 227 in the database
        // server's last hour.
        Query query = em.createNativeQuery("select max(Time) as fecha, DeviceNo from SystemEvents e where e.SysEventNo = 227" +
                " and e.Time > DATEADD(hour,-1,getdate()) and e.DeviceNo in :ids group by DeviceNo");
        query.setParameter("ids", ids);
        return query.getResultList();
    }
}
