#!/usr/bin/env bash
# Installs MariaDB from Debian's packages when it is missing, starts it, creates the
# example database and user, and loads example/schema.sql. Used by the tests and the example.
set -euo pipefail
cd "$(dirname "$0")/.."

if ! command -v mariadbd >/dev/null 2>&1; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi

if ! mariadb-admin ping >/dev/null 2>&1; then
    mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
    (mysqld_safe >/dev/null 2>&1 &)
    for _ in $(seq 60); do
        mariadb-admin ping >/dev/null 2>&1 && break
        sleep 1
    done
fi

mariadb <<'SQL'
CREATE DATABASE IF NOT EXISTS codegen_demo DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'codegen'@'localhost' IDENTIFIED BY 'codegen';
CREATE USER IF NOT EXISTS 'codegen'@'127.0.0.1' IDENTIFIED BY 'codegen';
GRANT ALL PRIVILEGES ON codegen_demo.* TO 'codegen'@'localhost';
GRANT ALL PRIVILEGES ON codegen_demo.* TO 'codegen'@'127.0.0.1';
SQL
mariadb codegen_demo < example/schema.sql
