/*
 * What an application does with the router, no more: it asks RouterClient for the units of a few
 * users and IPs, this host's unit, and whether users are write-forbidden. The stand-ins are pointed
 * at the sample config in stubs/config before the router loads. Run it from the project's root as
 * the README says.
 */
import com.ali.unit.rule.client.RouterClient;

public class ClientExample {

    public static void main(String[] args) {
        // These must be set before RouterClient is first used: the Diamond and IPManager classes
        // here read their paths only once, when each class is first loaded.
        System.setProperty("diamond.data.dir", "stubs/config/diamond");
        System.setProperty("ipms.table.file", "stubs/config/ipms-table.txt");
        System.setProperty("inner.server.ip", "192.0.2.10");

        for (String userId : new String[]{"1234501", "1234567", "1234599"}) {
            System.out.println("user " + userId + " is served by " + RouterClient.getUnitByUserId(userId, null)
                    + " (trade), " + RouterClient.getUnitByUserId(userId, "hs") + " (hs)");
        }
        for (String ip : new String[]{"192.0.2.10", "198.51.100.7", "203.0.113.5"}) {
            System.out.println("ip " + ip + " is in " + RouterClient.getUnitByIP(ip));
        }
        System.out.println("this host is in " + RouterClient.getCurrentUnit() + ", center unit: " + RouterClient.isCenterUnit());
        for (String userId : new String[]{"1000001", "1234567"}) {
            System.out.println("user " + userId + " write-forbidden: " + RouterClient.isUserForbiddened(userId, null));
        }
    }
}
