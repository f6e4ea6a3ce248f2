/*
 * Maps each row of replace_code, pairing an article id key with a replacement id string.
 */
package lormerix.co.skidata.fdi.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Objects;

@Entity
@Table(name = "replace_code")
public class ReplaceCode implements Serializable
{
    /**
     * No generator is declared, so the caller must set articleId before persisting; it alone
     * drives equals and hashCode, so two objects with the same articleId but different replaceId
     * are equal.
     */
    @Id
    @Column(name = "idPl")
    private Integer articleId;

    @Column(name = "idReplace")
    private String replaceId;

    @Override
    public boolean equals(Object o) {
        if ( this == o ) return true;
        if ( o == null || getClass() != o.getClass() ) return false;

        ReplaceCode that = (ReplaceCode) o;
        return Objects.equals(articleId, that.articleId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(articleId);
    }

    /**
     * Prints both fields, e.g. ReplaceCode{articleId=4, replaceId=null} when no replacement is
     * set.
     */
    @Override
    public String toString() {
        return "ReplaceCode{" +
               "articleId=" + articleId +
               ", replaceId=" + replaceId +
               '}';
    }

    public Integer getArticleId()
    {
        return articleId;
    }

    public void setArticleId(Integer articleId)
    {
        this.articleId = articleId;
    }

    public String getReplaceId()
    {
        return replaceId;
    }

    public void setReplaceId(String replaceId)
    {
        this.replaceId = replaceId;
    }
}
